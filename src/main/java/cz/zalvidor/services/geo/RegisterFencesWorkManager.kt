package cz.zalvidor.services.geo

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * Registers the geofences again once the retry delay of an entered fence has passed (GeoService unregistered them).
 */
class RegisterFencesWorkManager(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    companion object {
        private const val WORK_NAME = "register_fences"

        /**
         * REPLACE cancels a registration still pending, so only the latest delay counts.
         */
        fun schedule(context: Context, delaySeconds: Long) {
            val request = OneTimeWorkRequest.Builder(RegisterFencesWorkManager::class.java)
                    .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                    .build()

            WorkManager.getInstance(context)
                    .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    /** Whether a registration is scheduled and has not run yet. */
    class Registry(private val context: Context) {
        /**
         * Blocks on the future, so this is not for the main thread. ENQUEUED, BLOCKED and RUNNING
         * count as registered.
         */
        val isRegistered: Boolean
            get() = WorkManager.getInstance(context).getWorkInfosForUniqueWork(WORK_NAME).get().any { !it.state.isFinished }
    }

    override fun doWork(): ListenableWorker.Result {
        // Always succeeds: GeoService does the registration itself.
        GeoService.enqueueRegisterFences(applicationContext)
        return Result.success()
    }
}
