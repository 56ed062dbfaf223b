/*
 * Reads debug flags and an endpoint string from the "zalvidor_sp_debug" preferences, freshly on
 * each call, with a default for unset keys.
 */
package cz.zalvidor.interactors.debug

import android.content.Context
import android.util.Log
import cz.zalvidor.interactors.preferences.BasePreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IDebugPreferencesInteractor
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.LogWrapper
import cz.zalvidor.utils.wrappers.TimeWrapper

class DebugPreferencesInteractor(
    context: Context,
    buildConfigWrapper: BuildConfigWrapper,
    dateUtilsWrapper: TimeWrapper
) : BasePreferencesInteractor(context, "zalvidor_sp_debug", buildConfigWrapper, dateUtilsWrapper), IDebugPreferencesInteractor {

    /**
     * Logs the mock flag at INFO under the "Mock" tag on every call, then returns it.
     */
    override fun isPremium(): Boolean {
        val mockEnabled = sharedPrefs.getBoolean("PREF_MOCK_ENABLED", false)
        LogWrapper.log(Log.INFO, "Mock", mockEnabled.toString())
        return mockEnabled
    }

    /**
     * The result comes from the geo-notifications key and is false until that key is written.
     */
    override fun isOnline() = sharedPrefs.getBoolean("PREF_GEO_NOTIFICATIONS_ENABLED", false)

    override val isFakeLoginEnabled get() = sharedPrefs.getBoolean("PREF_FAKE_LOGIN_ENABLED", false)

    /**
     * Without a stored value the built-in endpoint is returned, and the cast makes the result
     * non-nullable.
     */
    override fun getName() = sharedPrefs.getString("PREF_API_ENDPOINT", "https://www.shop.example/api/native/") as String
}
