/*
 * Runs server calls in the background on a JobIntentService. The companion helpers enqueue intents
 * under one job id, and initArgs stores each request other than QUEUE as a row in the database
 * sync queue. doWork then repeatedly takes the first stored entry and sends it, retrying with
 * exponential backoff, and deletes it once handled. Entries kept by a failed run stay stored until
 * a later run, such as one started by startQueueSync, drains them. The user interactor's
 * registered flag is set when a row is added and cleared when the queue becomes empty.
 */
package cz.zalvidor.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.JobIntentService
import app.time.TimerGroup
import cz.zalvidor.domain.db_room.entities.other.SyncQueueEntryDB
import cz.zalvidor.domain.enums.other.SyncType
import cz.zalvidor.domain.network.requests.payment.PaymentFinalizeRequest
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.utils.debug.PerformanceTracer
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.network.NetworkUtils
import java.io.File
import java.util.concurrent.ExecutionException
import kotlin.math.roundToLong

class SyncService : ABaseJobIntentService() {

    companion object {
        @Suppress("unused")
        private val TAG = SyncService::class.java.simpleName

        private const val ARG_SYNC_TYPE = "arg_sync_type"
        private const val ARG_SYNC_DATA_LONG = "arg_sync_data_long"
        private const val ARG_SYNC_DATA_STRING = "arg_sync_data_string"
        /**
         * Every request uses this one job id, so all work goes through the same JobIntentService
         * queue.
         */
        private const val SYNC_SERVICE_JOB_ID = 1002
        private const val MAX_RETRIES = 5
        /**
         * Backoff base: attempt i sleeps 1000 * 2^i ms.
         */
        private const val FIRST_SLEEP_TIME_INTERVAL_MS = 1000

        fun startPaymentFinalize(context: Context, paymentId: Long) {
            enqueueWork(context, createIntent(context, SyncType.PAYMENT_FINALIZE, dataLong = paymentId))
        }

        fun startRemoveSavedLocality(context: Context, localityId: Long) {
            enqueueWork(context, createIntent(context, SyncType.REMOVE_SAVED_LOCALITY, dataLong = localityId))
        }

        fun startSaveLocality(context: Context, localityId: Long) {
            enqueueWork(context, createIntent(context, SyncType.SAVE_LOCALITY, dataLong = localityId))
        }

        // the names LocalityViewModel calls them by
        fun enqueueAddMyLocation(context: Context, localityId: Long) = startSaveLocality(context, localityId)

        fun enqueueRemoveMyLocation(context: Context, localityId: Long) = startRemoveSavedLocality(context, localityId)

        fun startVoucherRateImage(context: Context, voucherId: Long, imagePath: String) {
            enqueueWork(context, createIntent(context, SyncType.VOUCHER_RATE_IMAGE, voucherId, imagePath))
        }

        /**
         * Only drains stored rows, and enqueues nothing while offline or when notifications are
         * disabled.
         */
        fun startQueueSync(context: Context, userPreferences: IUserPreferencesInteractor) {
            if (NetworkUtils.isConnected() && userPreferences.isNotificationsEnabled()) {
                enqueueWork(context, createIntent(context, SyncType.QUEUE))
            }
        }

        private fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, SyncService::class.java, SYNC_SERVICE_JOB_ID, intent)
        }

        /**
         * startVoucherRateImage puts voucherId in the long slot and imagePath in the string slot.
         * Callers that pass no data get -1 and an empty string.
         */
        private fun createIntent(context: Context, type: SyncType, dataLong: Long? = -1L, dataString: String = ""): Intent =
            Intent(context, SyncService::class.java)
                .putExtra(ARG_SYNC_TYPE, type)
                .putExtra(ARG_SYNC_DATA_LONG, dataLong)
                .putExtra(ARG_SYNC_DATA_STRING, dataString)
    }

    /**
     * getLong yields 0 if the long extra is absent. A QUEUE request adds no row; it only makes
     * doWork process what is already stored.
     */
    override fun initArgs(bundle: Bundle) {
        requireArgument(bundle, ARG_SYNC_TYPE)
        val type: SyncType = bundle.getSerializable(ARG_SYNC_TYPE) as SyncType
        val dataLong: Long = bundle.getLong(ARG_SYNC_DATA_LONG)
        val dataString: String? = bundle.getString(ARG_SYNC_DATA_STRING)

        if (type != SyncType.QUEUE) {
            database.syncQueueEntriesDao().insert(SyncQueueEntryDB(type, dataLong, dataString))
            userInteractor.setRegistered(true)
        }
    }

    override fun doWork() {
        val timers = TimerGroup(SyncService::class.java.simpleName)
        val workTrace = PerformanceTracer.createTrace(PerformanceTracer.TraceName.SYNC_SERVICE.key)
        workTrace.start()

        while (true) {
            val entryDB = database.syncQueueEntriesDao().getFirstEntry() ?: break

            // Losing the connection ends the whole run and keeps the current entry for a later
            // sync.
            if (!NetworkUtils.isConnected()) {
                logWarning("service stopped, no internet connection")
                setState(ServiceState.FINISHED_UNSUCCESSFULLY)
                return
            }

            timers.start(entryDB.toString())
            val entryTrace = PerformanceTracer.createTrace(entryDB.syncType.toString())
            entryTrace.start()

            // Cleared at the start of each attempt, so after the loop it holds only the final
            // attempt's exception. It stays null if that attempt returned a response, successful
            // or not.
            var lastError: Exception? = null
            // Five attempts sleep 1, 2, 4, 8 and 16 s on failure, 31 s at most. A sleep also
            // follows the fifth failure.
            for (i in 0 until MAX_RETRIES) {
                log("start sync entry ${entryDB.syncType}, attempt $i")
                lastError = null
                try {
                    val responseWrapper = processSyncEntry(entryDB)
                    if (responseWrapper.isSuccessful) {
                        log("Done: $entryDB")
                        break
                    } else {
                        logError("Error: ${responseWrapper.userMessage}")
                        // exponential backoff: 1 s, 2 s, 4 s, ...
                        val timeInMs = (Math.pow(2.0, i.toDouble()) * FIRST_SLEEP_TIME_INTERVAL_MS).roundToLong()
                        tryAgainAfter(timeInMs)
                    }
                } catch (e: Exception) {
                    logError("processSyncEntry failed ", e)
                    lastError = e
                    val timeInMs = (Math.pow(2.0, i.toDouble()) * FIRST_SLEEP_TIME_INTERVAL_MS).roundToLong()
                    tryAgainAfter(timeInMs)
                }
            }

            // Only a non-IllegalArgumentException on the last attempt keeps the entry and stops
            // the run. An unknown type, a missing image file or five unsuccessful responses fall
            // through, and the entry is deleted.
            if (lastError != null && lastError !is IllegalArgumentException) {
                logWarning("service stopped, entry kept for next sync")
                setState(ServiceState.FINISHED_UNSUCCESSFULLY)
                return
            }

            database.syncQueueEntriesDao().delete(entryDB.id!!)
            // The registered flag is cleared once the last row is gone, undoing the true set in
            // initArgs.
            if (database.syncQueueEntriesDao().isEmpty()) {
                userInteractor.setRegistered(false)
            }

            timers.stop(entryDB.toString())
            entryTrace.stop()
        }

        timers.printResults()
        workTrace.stop()
    }

    /**
     * Dispatches one entry to its API call and blocks for the first response. Every listed type
     * needs dataLong, and VOUCHER_RATE_IMAGE also needs dataString naming an existing file. QUEUE
     * and any unlisted type throw IllegalArgumentException, which doWork treats as grounds to drop
     * the entry.
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    private fun processSyncEntry(db: SyncQueueEntryDB): ResponseWrapper<out ABaseResponse<*>> {
        log("Processing: $db")
        return when (db.syncType) {
            SyncType.SAVE_LOCALITY -> api.saveLocality(db.dataLong!!).blockingFirst()
            SyncType.REMOVE_SAVED_LOCALITY -> api.removeLocality(db.dataLong!!).blockingFirst()
            SyncType.PAYMENT_FINALIZE -> api.paymentFinalize(PaymentFinalizeRequest(db.dataLong!!)).blockingFirst()
            SyncType.VOUCHER_RATE_IMAGE -> {
                val file = File(db.dataString!!)
                log("file $file")
                if (!file.exists()) throw IllegalArgumentException("File not exists ${file.path}")
                api.voucherRateImage(db.dataLong!!, file).blockingFirst()
            }
            else -> throw IllegalArgumentException("Unknown syncType: ${db.syncType}")
        }
    }

    /**
     * An interrupt only cuts this sleep short; it is logged and the retry loop carries on.
     */
    private fun tryAgainAfter(timeInMs: Long) {
        try {
            log("start sleep for $timeInMs MS")
            Thread.sleep(timeInMs)
            log("stop sleep")
        } catch (e: InterruptedException) {
            logError("thread sleep", e)
        }
    }
}
