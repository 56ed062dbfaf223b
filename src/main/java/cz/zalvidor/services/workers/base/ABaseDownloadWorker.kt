/*
 * Runs one download job as three fixed steps: downloadData, then storeData with its result, then
 * afterSuccessRunAction, with subclasses supplying each step. The first two are timed in the
 * shared TimerSet under keys built from name. Any Throwable ends the sequence, marks the worker
 * failed and is logged as a warning or an error depending on its kind.
 */
package cz.zalvidor.services.workers.base

import cz.zalvidor.interactors.IApiInteractor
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

abstract class ABaseDownloadWorker<T> protected constructor(private val timerSet: TimerSet) : IWorker, KoinComponent {

    /**
     * Set to true only in run's catch and never reset here, so a reused instance keeps reporting
     * failure.
     */
    final override var failed: Boolean = false
        private set

    /**
     * Each dependency is fetched from Koin on first access, without locking.
     */
    val appPreferences by lazy(LazyThreadSafetyMode.NONE) { get<IAppPreferencesInteractor>() }
    val userPreferences by lazy(LazyThreadSafetyMode.NONE) { get<IUserPreferencesInteractor>() }
    val db by lazy(LazyThreadSafetyMode.NONE) { get<IDbRoomInteractor>() }
    val api by lazy(LazyThreadSafetyMode.NONE) { get<IApiInteractor>() }
    val rxBus by lazy(LazyThreadSafetyMode.NONE) { get<RxBus>() }


    protected abstract fun downloadData(): T

    protected abstract fun storeData(data: T)

    protected abstract fun afterSuccessRunAction()


    /**
     * Any non-empty token counts; its content is not checked.
     */
    protected fun hasAccessToken(): Boolean = userPreferences.accessToken.isNotEmpty()


    override fun run() {
        // The keys embed name, so different workers use different TimerSet keys.
        val key1 = "downloading $name"
        val key2 = "saving $name"

        try {
            log(this, "start downloading $name")

            timerSet.start(key1)
            val data = downloadData()
            timerSet.stop(key1)

            log(this, "start saving $name")

            timerSet.start(key2)
            storeData(data)
            timerSet.stop(key2)

            afterSuccessRunAction()
            log(this, "finished $name")

        } catch (throwable: Throwable) {
            failed = true

            when (throwable) {
                is RuntimeException -> {
                    // A RuntimeException is judged by its cause, e.g. a RuntimeException wrapping
                    // an InterruptedException is only a warning.
                    when (throwable.cause) {
                        is InterruptedException -> logWarning(this, "Worker $name interrupted", throwable)
                        else -> {
                            if (NetworkUtils.isNetworkError(throwable.cause))
                                logWarning(this, "Worker $name network error", throwable)
                            else
                                logError(this, "Worker $name failed", throwable)
                        }
                    }
                }
                else -> {
                    val message = "Worker $name failed"
                    // Other throwables are tested directly rather than through their cause.
                    if (NetworkUtils.isNetworkError(throwable))
                        logWarning(this, message, throwable)
                    else
                        logError(this, message, throwable)
                }
            }
        }
    }

}
