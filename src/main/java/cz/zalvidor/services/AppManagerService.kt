/*
 * Queues and runs a set of sync workers as a background job. start queues an intent holding a
 * forced flag and a list of worker names, but only while the network is connected. initArgs reads
 * those values back. doWork builds every worker on one shared TimerGroup and keeps those whose
 * name is in the list. It then either runs each kept worker once (forced) or repeats rounds until
 * no worker has work left, and finally prints the timer results. Each state change is also posted
 * on the event bus.
 */
package cz.zalvidor.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.JobIntentService
import app.time.TimerGroup
import cz.zalvidor.services.firebase.indexing.AppIndexingWorker
import cz.zalvidor.services.workers.ClearCacheWorker
import cz.zalvidor.services.workers.ContactsWorker
import cz.zalvidor.services.workers.DealCategoriesWorker
import cz.zalvidor.services.workers.DealsWorker
import cz.zalvidor.services.workers.ValvaTroWorker
import cz.zalvidor.services.workers.LocationWorker
import cz.zalvidor.services.workers.NotificationsSetupWorker
import cz.zalvidor.services.workers.OrdersUnpaidCheckWorker
import cz.zalvidor.services.workers.OrdersWorker
import cz.zalvidor.services.workers.TokenRegistrationWorker
import cz.zalvidor.services.workers.VoucherTypeWorker
import cz.zalvidor.services.workers.VouchersDetailWorker
import cz.zalvidor.services.workers.VouchersListWorker
import cz.zalvidor.services.workers.VouchersWorker
import cz.zalvidor.services.workers.base.IWorker
import cz.zalvidor.services.remoteconfig.RemoteConfigWorker
import cz.zalvidor.utils.debug.PerformanceTracer
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.network.NetworkUtils

class AppManagerService : ABaseJobIntentService() {

    /**
     * Names read from the intent; doWork drops any worker whose name is missing here, so an empty
     * list means nothing runs.
     */
    private lateinit var allowedWorkers: ArrayList<String>
    private var forced: Boolean = false
    /**
     * Holds the filtered workers for the current run; it is assigned in doWork before doWorkBatch
     * or doWorkForced reads it.
     */
    private lateinit var workers: List<IWorker>

    companion object {

        private val simpleName = AppManagerService::class.java.simpleName

        val tag get() = simpleName

        val defaultAllowedWorkers = arrayListOf("vouchers", "vouchers detail", "token registration", "vouchers test")

        // By default every worker name is allowed. With no connection nothing is queued and the
        // call only logs a warning.
        fun start(context: Context, forced: Boolean = false, allowedWorkers: ArrayList<String> = workerNames()) {
            if (NetworkUtils.isConnected()) {
                val i = createIntent(context, forced, allowedWorkers)
                JobIntentService.enqueueWork(context, AppManagerService::class.java, 1001, i)
            } else {
                logWarning("service will not start, because network is not available")
            }
        }

        private fun createIntent(context: Context, forced: Boolean, allowedWorkers: ArrayList<String>): Intent {
            return Intent(context, AppManagerService::class.java).apply {
                putExtra("ARG_FORCED", forced)
                putExtra("ARG_ALLOWED_WORKERS", allowedWorkers)
            }
        }

        // Builds throwaway worker instances only to read their names, so the default list always
        // matches createWorkers.
        private fun workerNames(): ArrayList<String> {
            val timer = TimerGroup(tag)
            val workers = createWorkers(timer)
            val names = workers.map { it.name }
            return ArrayList(names)
        }

        // This order is the order workers run within each round and in forced mode; every worker
        // shares the passed timer.
        private fun createWorkers(timer: TimerGroup): List<IWorker> {
            return listOf(
                    VouchersWorker(timer),
                    VouchersListWorker(timer),
                    DealCategoriesWorker(timer),
                    ValvaTroWorker(timer),
                    ContactsWorker(timer),
                    VouchersDetailWorker(timer),
                    VoucherTypeWorker(timer),
                    OrdersWorker(timer),
                    OrdersUnpaidCheckWorker(timer),
                    ClearCacheWorker(timer),
                    NotificationsSetupWorker(timer),
                    TokenRegistrationWorker(timer),
                    DealsWorker(timer),
                    RemoteConfigWorker(timer),
                    AppIndexingWorker(timer),
                    LocationWorker(timer)
            )
        }


    }

    override fun initArgs(bundle: Bundle) {
        bundle.requireArgument("ARG_FORCED")

        forced = bundle.getBoolean("ARG_FORCED", false)
        // The allowed list falls back to empty when the extra is missing, which filters out every
        // worker.
        allowedWorkers = bundle.getStringArrayList("ARG_ALLOWED_WORKERS") ?: arrayListOf()
    }

    override fun doWork() {
        environment.prepare()
        val timer = TimerGroup(tag)

        val workers = createWorkers(timer)
        // Filtering keeps the createWorkers order: if only two names match, the run uses just
        // those two workers, in their listed positions.
        this.workers = workers.filterTo(ArrayList(), { allowedWorkers.contains(it.name) })

        if (forced) {
            doWorkForced()
        } else {
            doWorkBatch()
        }

        timer.printResults()
    }

    /**
     * Runs at most 100 rounds. In each round, every worker that still reports work and has not
     * failed runs once inside a trace named after it. A worker whose work has just run out
     * produces a finished event. The batch returns as soon as a round runs no worker, so workers
     * that need several passes get them.
     */
    private fun doWorkBatch() {
        for (i in 0 until 100) {

            log("start round $i")

            //indicates is there some worker that still work
            var isSomethingWorking = false

            for (worker in workers) {
                if (worker.hasSomeWork && !worker.failed) {
                    isSomethingWorking = true

                    val trace = PerformanceTracer.instance.createTrace("Worker ${worker.name}")
                    trace.start()

                    worker.run()

                    trace.stop()

                    if (!worker.hasSomeWork) {
                        eventBus.postWorkerFinished(worker.name)
                    }
                }
                // This check covers every worker, even ones skipped this round, so a worker that
                // failed earlier calls markFailed again in each later round.
                if (worker.failed) {
                    markFailed()
                }
            }

            // if there isn't some worker that still work, finish the job
            if (!isSomethingWorking) {
                log("all workers finished their job")
                return
            }

            // Index 99 is the last round. Reaching its end means some worker still had work after
            // 100 rounds, so the run is marked failed instead of looping further.
            if (i == 99) {
                logError("AppManagerService reached last round, probably bug")
                markFailed()
            }
        }
    }

    /**
     * Runs each allowed worker exactly once, ignoring hasSomeWork and failed, with no per-worker
     * trace and no finished event.
     */
    private fun doWorkForced() {
        log("start forced")
        for (worker in workers) {
            worker.run()
        }
    }

    /**
     * Forwards every state to the event bus after the base implementation handles it.
     */
    override fun setState(state: ServiceState) {
        super.setState(state)
        eventBus.postState(state)
    }
}
