package cz.zalvidor.services

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.app.JobIntentService
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.preferences.interfaces.IDebugPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.services.geo.GeoPreferences
import cz.zalvidor.services.geo.RegisterFencesWorkManager
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.rx.RxBus
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Base of the app's job services: reads the job's arguments, runs its work on the job's thread and keeps its
 * state (running, then finished successfully or not) for the subclass to publish.
 */
abstract class ABaseJobIntentService : JobIntentService(), KoinComponent {

    /** The job thread's set-up: a Looper for the work that posts to one (location, awareness). */
    object Environment {
        /**
         * Looper.prepare throws if the thread already has a Looper, hence the check first.
         */
        fun prepare() {
            if (Looper.myLooper() == null) {
                Looper.prepare()
            }
        }
    }

    val api by inject<IApiInteractor>()
    val database by inject<IDbRoomInteractor>()
    val userInteractor by inject<IUserPreferencesInteractor>()
    val settings by inject<IDebugPreferencesInteractor>()
    val eventBus by inject<RxBus>()

    // GeoService: the geofences' state, and their registration scheduled after a retry delay
    val geoPreferences by lazy { GeoPreferences(this) }
    /**
     * Lazy because a Service's context is attached only after construction.
     */
    val fenceRegistry by lazy { RegisterFencesWorkManager.Registry(this) }

    protected val environment = Environment

    var state = ServiceState.STOPPED
        private set

    private var failed = false

    protected abstract fun initArgs(bundle: Bundle)

    protected abstract fun doWork()

    override fun onHandleWork(intent: Intent) {
        // Reset for each job, since one service instance handles its jobs one after another.
        failed = false
        setState(ServiceState.RUNNING)
        try {
            // Missing extras become an empty Bundle, so requireArgument reports the missing key by
            // name.
            initArgs(intent.extras ?: Bundle())
            doWork()
            finishWork()
        } catch (e: Exception) {
            logError(this, "${javaClass.simpleName} failed", e)
            markFailed()
            finishWork()
        }
    }

    /**
     * Open, so subclasses can publish each state. An override has to call super, or state never
     * changes.
     */
    protected open fun setState(state: ServiceState) {
        log(this, "state $state")
        this.state = state
    }

    /** The work failed: the job finishes unsuccessfully. */
    protected fun markFailed() {
        failed = true
    }

    /** Ends the job's work (once) with its result. */
    protected fun finishWork() {
        // Only RUNNING moves on, so a second finishWork (for example from doWork itself) keeps the
        // first result.
        if (state == ServiceState.RUNNING) {
            setState(if (failed) ServiceState.FINISHED_UNSUCCESSFULLY else ServiceState.FINISHED_SUCCESSFULLY)
        }
    }

    protected fun requireArgument(bundle: Bundle, key: String) {
        bundle.requireArgument(key)
    }

    /**
     * Without its own JVM name, this extension has the same JVM signature as
     * requireArgument(Bundle, String).
     */
    @JvmName("requireBundleArgument")
    protected fun Bundle.requireArgument(key: String) {
        if (!containsKey(key)) {
            // The exception reaches onHandleWork's catch, so the job finishes unsuccessfully.
            throw IllegalArgumentException("${this@ABaseJobIntentService.javaClass.simpleName} started without argument $key")
        }
    }
}
