/*
 * Runs geofence work as a JobIntentService. The static enqueue functions put a run reason, plus a
 * premise id for enter events, into an Intent; initArgs reads them back and doWork dispatches on
 * the reason. Enter and exit handling happens only while geoPreferences.isEnabled, and all fence
 * changes go through GeoFenceManager operations. Every outcome, including a caught
 * FenceWorkerException, is written to the geo history table.
 */
package cz.zalvidor.services.geo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.JobIntentService
import app.notifications.GeoDebugNotification
import cz.zalvidor.exceptions.FenceWorkerException
import cz.zalvidor.exceptions.FenceWorkerException.InterruptedReason.NO_PREMISES_AVAILABLE
import cz.zalvidor.exceptions.FenceWorkerException.InterruptedReason.PERMISSION_NOT_GRANTED
import cz.zalvidor.services.ABaseJobIntentService
import cz.zalvidor.services.geo.GeoFenceManager.FenceOperation.REREGISTER
import cz.zalvidor.services.geo.GeoFenceManager.FenceOperation.UNREGISTER
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning

class GeoService : ABaseJobIntentService() {

    /**
     * Stays null when the extra is missing or names no RunReason constant; doWork then logs the
     * problem and stops.
     */
    private var runReason: RunReason? = null
    /**
     * Stays 0 if initArgs returned early. It is -1 when the reason is valid but no PREMISE_ID
     * extra was sent, which holds for every reason except ENTER_FENCE_FIRED.
     */
    private var premiseId: Long = 0

    private fun enterFenceFired() {
        // Skipped when the feature is off or fenceRegistry reports fences as registered; both
        // cases only log the premise id.
        if (geoPreferences.isEnabled && !fenceRegistry.isRegistered) {
            try {
                val worker = EnterFenceWorker(this, premiseId)
                worker.execute()
                logDb("✔ Enter fence, ${if (worker.isSuccess) "✔" else "❌"}👁, premiseId = $premiseId")

                // Only a positive delay triggers the back-off; null or zero leaves the fences as
                // they are. With retryAfter = 600, the fences are removed, registration is
                // scheduled 600 s later, and 600 is kept as retryDelay.
                val retryAfter = worker.retryAfter()
                if (retryAfter != null && retryAfter > 0) {
                    // Unregister fences and schedule registering again after the retry delay
                    GeoFenceManager(this).executeFenceOperation(UNREGISTER)
                    RegisterFencesWorkManager.schedule(this, retryAfter)
                    geoPreferences.retryDelay = retryAfter

                    logDb("Unregistered and scheduled after $retryAfter s")
                }
            } catch (e: FenceWorkerException) {
                handleException("❌ Enter fence", e)
            }
        } else {
            logDb("⌛ Enter fence fired, skipping, premiseId = $premiseId")
        }
    }

    private fun exitFenceFired() {
        if (geoPreferences.isEnabled) {
            try {
                // Performs the same REREGISTER operation as registerFences, but only while the
                // feature is enabled.
                GeoFenceManager(this).executeFenceOperation(REREGISTER)
                logDb("✔ Exit fence, re-register ok")
            } catch (e: FenceWorkerException) {
                handleException("❌ Exit fence", e)
            }
        } else {
            logDb("⌛ Exit fence fired, skipping, premiseId = $premiseId")
        }
    }

    private fun registerFences() {
        try {
            GeoFenceManager(this).executeFenceOperation(REREGISTER)
            logDb("✔ Fences registered")
        } catch (e: FenceWorkerException) {
            handleException("❌ Fences registration", e)
        }
    }

    private fun unregisterFences() {
        try {
            // Success is logged only when the operation returns true; a false result writes
            // nothing to the history.
            if (GeoFenceManager(this).executeFenceOperation(UNREGISTER)) {
                logDb("✔ Fences unregistered")
            }
        } catch (e: FenceWorkerException) {
            handleException("❌ Unregister fences", e)
        }
    }

    override fun initArgs(bundle: Bundle) {
        try {
            // A missing extra becomes "", which valueOf rejects like any unknown name. The early
            // return then also skips reading PREMISE_ID.
            runReason = RunReason.valueOf(bundle.getString("RUN_REASON").orEmpty())
        } catch (e: IllegalArgumentException) {
            return
        }
        premiseId = bundle.getLong("PREMISE_ID", -1)
    }

    override fun doWork() {
        // Copied to a local val so that the null check smart-casts for the when below.
        val runReason = runReason

        if (runReason == null) {
            logDb("❌ Unknown run reason")
            finishWork()
            return
        }

        when (runReason) {
            RunReason.REGISTER_FENCES -> registerFences()
            RunReason.ENTER_FENCE_FIRED -> enterFenceFired()
            RunReason.EXIT_FENCE_FIRED -> exitFenceFired()
            RunReason.UNREGISTER_FENCES -> unregisterFences()
        }

        // Shown after every handled reason, but not after an unknown one, which returned above.
        if (settings.isDebugEnabled) {
            GeoDebugNotification.show()
        }
    }

    private fun logDb(message: String) {
        log(this, message)
        database.geoDao().insertGeoHistory(message)
    }

    private fun handleException(title: String, ex: FenceWorkerException) {
        (ex.message
                ?: "unknown exception message").let { exceptionMsg ->

            database.geoDao().insertGeoHistory("$title, ex: $exceptionMsg")

            // A missing permission or no available premises is logged as a warning; every other
            // interruption is logged as an error. The history row above is written directly rather
            // than through logDb.
            when {
                ex.isInterruptedReason(PERMISSION_NOT_GRANTED) ||
                        ex.isInterruptedReason(NO_PREMISES_AVAILABLE) -> {
                    logWarning(this, "GeoService interrupted: $exceptionMsg", ex)
                }
                else -> {
                    logError(this, "GeoService interrupted: $exceptionMsg", ex)
                }
            }
        }
    }

    enum class RunReason {
        REGISTER_FENCES,
        ENTER_FENCE_FIRED,
        EXIT_FENCE_FIRED,
        UNREGISTER_FENCES
    }

    companion object {
        fun enqueueExitFence(context: Context) {
            // All four enqueue functions use job id 1004, because JobIntentService needs one id
            // for all work of a service class.
            JobIntentService.enqueueWork(context,
                    GeoService::class.java, 1004,
                    Intent(context, GeoService::class.java).apply {
                        putExtra("RUN_REASON", RunReason.EXIT_FENCE_FIRED.name)
                    })
        }

        fun enqueueRegisterFences(context: Context) {
            JobIntentService.enqueueWork(context,
                    GeoService::class.java, 1004,
                    Intent(context, GeoService::class.java).apply {
                        putExtra("RUN_REASON", RunReason.REGISTER_FENCES.name)
                    })
        }

        fun enqueueUnregisterFences(context: Context) {
            JobIntentService.enqueueWork(context,
                    GeoService::class.java, 1004,
                    Intent(context, GeoService::class.java).apply {
                        putExtra("RUN_REASON", RunReason.UNREGISTER_FENCES.name)
                    })
        }

        fun enqueueEnterFence(context: Context, premiseId: Long) {
            JobIntentService.enqueueWork(context,
                    GeoService::class.java, 1004,
                    Intent(context, GeoService::class.java).apply {
                        putExtra("RUN_REASON", RunReason.ENTER_FENCE_FIRED.name)
                        putExtra("PREMISE_ID", premiseId)
                    })
        }

        // the names the debug screen uses
        fun start(context: Context, premiseId: Long) = enqueueEnterFence(context, premiseId)

        fun register(context: Context) = enqueueRegisterFences(context)
    }
}
