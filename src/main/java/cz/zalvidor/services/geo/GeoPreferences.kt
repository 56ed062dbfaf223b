package cz.zalvidor.services.geo

import android.content.Context
import cz.zalvidor.domain.enums.other.NotificationGroup
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The geofences' state: whether the user wants the nearby notifications, the retry delay the last entered fence
 * asked for, and when the fences were registered (0 asks for a new registration).
 */
class GeoPreferences(context: Context) : KoinComponent {

    private val prefs = context.getSharedPreferences("zalvidor_sp_geo", Context.MODE_PRIVATE)
    private val userPreferences by inject<IUserPreferencesInteractor>()

    // the push group NotificationsSetupWorker stored
    val isEnabled: Boolean
        get() = userPreferences.notificationSettings[NotificationGroup.NEARBY] ?: false

    // seconds
    var retryDelay: Long
        get() = prefs.getLong("PREF_RETRY_DELAY", 0L)
        set(value) = prefs.edit().putLong("PREF_RETRY_DELAY", value).apply()

    /**
     * Writing 0 asks for a new registration.
     */
    fun setGeoFencesTimestamp(timestamp: Long) = prefs.edit().putLong("PREF_GEO_FENCES_TIMESTAMP", timestamp).apply()
}
