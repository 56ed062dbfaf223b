/*
 * Base of the AppManagerService workers. run times doWork in the shared timer set under the key
 * "working <name>" and records any throwable as failed. It sets done in every case, so the default
 * hasSomeWork turns false after the first run whether or not it succeeded. Subclasses reach their
 * interactors through instances fetched lazily from Koin.
 */
package cz.zalvidor.services.workers.base

import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.IRemoteConfigInteractor
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.rx.RxBus
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * A worker of AppManagerService that does one job (doWork) once per run of the service, timed in the service's
 * timer set; a failure marks it failed.
 */
abstract class ABaseWorker protected constructor(private val timerSet: TimerSet) : IWorker, KoinComponent {

    final override var failed: Boolean = false
        private set

    private var done = false

    override val hasSomeWork: Boolean
        get() = !done

    /**
     * Each one is fetched from Koin on first access. LazyThreadSafetyMode.NONE does no locking
     * around that fetch.
     */
    val appPreferences by lazy(LazyThreadSafetyMode.NONE) { get<IAppPreferencesInteractor>() }
    val userPreferences by lazy(LazyThreadSafetyMode.NONE) { get<IUserPreferencesInteractor>() }
    val db by lazy(LazyThreadSafetyMode.NONE) { get<IDbRoomInteractor>() }
    val api by lazy(LazyThreadSafetyMode.NONE) { get<IApiInteractor>() }
    val rxBus by lazy(LazyThreadSafetyMode.NONE) { get<RxBus>() }
    val analytics by lazy(LazyThreadSafetyMode.NONE) { get<IAnalyticsInteractor>() }
    val prediction by lazy(LazyThreadSafetyMode.NONE) { get<IRemoteConfigInteractor>() }

    // the same interactors under the names the subclasses read them by
    val preferences get() = userPreferences
    val accountWrapper get() = analytics

    protected abstract fun doWork()

    override fun run() {
        val key = "working $name"
        try {
            log(this, "start $name")
            timerSet.start(key)
            doWork()
            // This is reached only when doWork returns normally. After a throw, the timer for this
            // key is not stopped.
            timerSet.stop(key)
            log(this, "finished $name")
        } catch (throwable: Throwable) {
            failed = true
            // A network error, either thrown directly or as the throwable's cause, is logged as a
            // warning rather than an error. failed is set either way.
            if (NetworkUtils.isNetworkError(throwable) || NetworkUtils.isNetworkError(throwable.cause)) {
                logWarning(this, "Worker $name network error", throwable)
            } else {
                logError(this, "Worker $name failed", throwable)
            }
        } finally {
            // done is set after a failure as well, so only a subclass that overrides hasSomeWork
            // can get a second run.
            done = true
        }
    }
}
