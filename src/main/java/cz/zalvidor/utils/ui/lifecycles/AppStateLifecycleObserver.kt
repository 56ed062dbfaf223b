package cz.zalvidor.utils.ui.lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Observes the lifecycle of the whole process and stores whether the app is in the foreground
 * (the app preference set by setNotificationsEnabled and read by isActive)
 */
class AppStateLifecycleObserver : LifecycleObserver, KoinComponent {

    /**
     * Injected lazily, so it is resolved on the first lifecycle event.
     */
    private val appPreferences: IAppPreferencesInteractor by inject()

    /**
     * ON_START and ON_STOP of the process lifecycle: the flag is true while the app is in the
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        appPreferences.setNotificationsEnabled(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        appPreferences.setNotificationsEnabled(false)
    }
}
