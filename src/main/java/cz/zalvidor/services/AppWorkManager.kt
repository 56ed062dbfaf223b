/*
 * Periodic WorkManager job that, for a registered user, starts AppManagerService in batch mode and
 * times the run with a performance trace. schedule queues a request that repeats every 6 hours and
 * runs only on an unmetered network. doWork reports success at once. The trace is stopped later,
 * when the bus's service channel first emits a state other than RUNNING.
 */
package cz.zalvidor.services

import android.content.Context
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.utils.debug.PerformanceTracer
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit

class AppWorkManager(appContext: Context, params: WorkerParameters) : Worker(appContext, params), KoinComponent {

    companion object {

        /**
         * Each call queues a new periodic request; nothing here replaces a request already queued.
         */
        fun schedule(context: Context) {
            val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.UNMETERED)
                    .build()

            val request = PeriodicWorkRequest.Builder(AppWorkManager::class.java, 6, TimeUnit.HOURS)
                    .setConstraints(constraints)
                    .build()

            WorkManager.getInstance(context)
                    .enqueue(request)
        }
    }

    private val disposables = CompositeDisposable()
    val rxBus by inject<RxBus>()
    val userPreferences by inject<IUserPreferencesInteractor>()
    /**
     * The trace is created per worker instance, so each run gets its own trace.
     */
    private val firebaseTrace = PerformanceTracer.instance.createTrace(PerformanceTracer.Section.JOB_SERVICE_DOWNLOADER.key)

    override fun doWork(): ListenableWorker.Result {
        if (userPreferences.isRegistered) {
            log("job started")

            firebaseTrace.start()
            setDownloaderServiceListener()

            // Passing forced = false selects doWorkBatch, and leaving out the name list allows
            // every worker.
            AppManagerService.start(applicationContext, false)
        } else {
            log("finish job, user is not logged in")
        }
        return Result.success()
    }

    // finishes once the manager service reports a state other than running
    private fun setDownloaderServiceListener(): Boolean {
        return disposables.add(rxBus.serviceChannel
                .filter { it != ServiceState.RUNNING }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { downloadServiceFinished() }, Consumer { onError(it) }))
    }

    private fun downloadServiceFinished() {
        log("service finished")
        firebaseTrace.stop()
        // Disposing the composite ends the subscription, so later non-running states do not stop
        // the trace again; this CompositeDisposable cannot take new subscriptions afterwards.
        disposables.dispose()
    }

    /**
     * An error ends the subscription without stopping the trace; the error is only logged.
     */
    private fun onError(throwable: Throwable) {
        logError("service error", throwable)
    }
}
