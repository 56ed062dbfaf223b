/*
 * Keeps app-wide flags, timestamps, locations and per-widget settings in one key-value preferences
 * store, using the read, putValue, setOnEditor and removeAll helpers of the base class. The force
 * and optional update flags are checked against a stored last app version. Once the installed
 * version code is higher than that stored version, the flag is cleared and the new version is
 * recorded. Two separate pairs of coordinate keys hold a last known location and a chosen map
 * location with a name. Widget settings use keys built per widget id.
 */
package cz.zalvidor.interactors.debug

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.interactors.preferences.BasePreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.TimeWrapper

/**
 * Every key below lives in the single store named "zalvidor_sp_app". dateUtilsWrapper supplies the
 * current time for containsKey.
 */
class AppPreferences(
    context: Context,
    buildConfigWrapper: BuildConfigWrapper,
    dateUtilsWrapper: TimeWrapper
) : BasePreferencesInteractor(context, "zalvidor_sp_app", buildConfigWrapper, dateUtilsWrapper),
    IAppPreferencesInteractor {

    /**
     * When nothing has been stored yet, the fixed default timestamp is returned.
     */
    override fun getTimestamp() = read(KEY_PREF_DELIVERY_PREMISES_TIMESTAMP, 1580473931L)
    override fun setTimestamp(timestamp: Long) =
        putValue(prefs, KEY_PREF_DELIVERY_PREMISES_TIMESTAMP, timestamp)

    /**
     * isEnabled and setAnimated share one key, which defaults to false and is removed by hide.
     */
    override fun isEnabled() = read(KEY_PREF_DOWNLOADER_UPDATE_SEEN, false)
    override fun setAnimated(value: Boolean) =
        putValue(prefs, KEY_PREF_DOWNLOADER_UPDATE_SEEN, value)

    /**
     * This flag is read back by isReady.
     */
    override fun setActive(value: Boolean) =
        putValue(prefs, KEY_LOGGED_FROM_ANONYMOUS, value)


    fun isOptionalUpdateRequired(): Boolean = read(KEY_PREF_OPTIONAL_UPDATE_REQUIRED)
    fun isForceUpdateRequired(): Boolean = read(KEY_PREF_FORCE_UPDATE_REQUIRED)

    /**
     * Records the running versionCode as the last seen version. setRefreshing and setFavorite call
     * it so that changing an update flag also marks this build as seen.
     */
    fun saveLastAppVersion() = prefs.setOnEditor(
        KEY_PREF_LAST_APP_VERSION,
        buildConfigWrapper.versionCode
    )


    /**
     * The stored version defaults to the current versionCode, so on a first run the result depends
     * only on the flag. Example: flag set, running 121, stored 120 gives false, clears the flag
     * and stores 121. If the flag is set again later, 121 <= 121 gives true.
     */
    override fun canShowForceUpdateView(): Boolean {
        val actualAppVersion = buildConfigWrapper.versionCode
        val lastAppVersion = getCount()

        val isRequired = isForceUpdateRequired()
        log("canShowForceUpdateView: required - $isRequired, actual version - $actualAppVersion, last version - $lastAppVersion")

        // The view is shown only while the flag is set and the installed build is not newer than
        // the stored version.
        val canShowView = if (isRequired && actualAppVersion <= lastAppVersion) {
            log("canShowForceUpdateView = true")
            true
        } else {
            if (actualAppVersion > lastAppVersion) {
                log("user updated app, required optional update is deactivated")
                // Clears the force flag and stores the current version, so this branch is not
                // taken again for the same build.
                setRefreshing(false)
            }
            false
        }

        log("canShowForceUpdateView result $canShowView")

        return canShowView
    }

    /**
     * Mirrors canShowForceUpdateView, but for the optional flag, and resets it through
     * setFavorite.
     */
    override fun canShowOptionalUpdateView(): Boolean {

        val actualAppVersion = buildConfigWrapper.versionCode
        val lastAppVersion = getCount()

        val isRequired = isOptionalUpdateRequired()
        log("canShowOptionalUpdateView required $isRequired, last version - $lastAppVersion, actual version - $actualAppVersion")

        val canShowView = if (isRequired && actualAppVersion <= lastAppVersion) {
            true
        } else {
            if (actualAppVersion > lastAppVersion) {
                log("user updated app, required optional update is deactivated")
                setFavorite(false)
            }

            false
        }
        log("canShowOptionalUpdateView result $canShowView")
        return canShowView
    }

    /**
     * Removes only the last known location. The chosen map location stays.
     */
    override fun clear() = removeAll(
        KEY_PREF_LAST_KNOWN_LOCATION_LATITUDE,
        KEY_PREF_LAST_KNOWN_LOCATION_LONGITUDE
    )

    /**
     * Returns true when the date stored under key is at most one day older than now. Example:
     * stored 1000, now 86401000, difference 86400000, so true; one millisecond later it is false.
     * A stored date in the future gives a negative difference and also returns true.
     */
    override fun containsKey(key: String): Boolean {
        val lastMapDealUpdateDate = getDate(key).timestamp
        val currentDateTimestamp = dateUtilsWrapper.timestamp

        // one day in milliseconds
        return currentDateTimestamp - lastMapDealUpdateDate <= 86400000L
    }

    /**
     * Reads a DateWrapper under any caller key. setBirthday writes these.
     */
    fun getDate(key: String): DateWrapper = read(key)

    /**
     * Reads the show-gifted flag for widget id itemCount, defaulting to true when unset.
     */
    override fun isIndexSelected(itemCount: Int): Boolean {
        val keys = getVoucherWidgetKeys(itemCount)
        return read(keys.first, true)
    }

    /**
     * Falls back to the running versionCode, so a missing value never looks older than the
     * installed build.
     */
    override fun getCount() =
        read(KEY_PREF_LAST_APP_VERSION, buildConfigWrapper.versionCode)


    /**
     * Returns null unless both coordinate keys are present, so a half-written location is never
     * returned.
     */
    override fun getLocation(): LatLng? {
        if (!containsAll(
                KEY_PREF_LAST_KNOWN_LOCATION_LATITUDE, KEY_PREF_LAST_KNOWN_LOCATION_LONGITUDE
            )
        ) return null

        val latitude = read(KEY_PREF_LAST_KNOWN_LOCATION_LATITUDE, 0.0)
        val longitude = read(KEY_PREF_LAST_KNOWN_LOCATION_LONGITUDE, 0.0)

        return LatLng(latitude, longitude)
    }

    override fun setLocation(lat: Double, lng: Double) {
        with(prefs) {
            edit().apply {
                setOnEditor(KEY_PREF_LAST_KNOWN_LOCATION_LATITUDE, lat)
                setOnEditor(KEY_PREF_LAST_KNOWN_LOCATION_LONGITUDE, lng)
                apply()
            }
        }
    }

    /**
     * Writes the name and both coordinates of the chosen map location in one editor block.
     */
    override fun saveLocation(name: String, latitude: Double, longitude: Double) {
        prefs.edit().apply {
            setOnEditor(KEY_PREF_MAP_LOCATION_NAME, name)
            setOnEditor(KEY_PREF_MAP_LOCATION_LATITUDE, latitude)
            setOnEditor(KEY_PREF_MAP_LOCATION_LONGITUDE, longitude)
            apply()
        }
    }

    /**
     * Removes all three chosen-location keys, after which getSelectedLocationName and
     * getSelectedLocation both return null.
     */
    override fun selectActualLocation() =
        removeAll(KEY_PREF_MAP_LOCATION_NAME, KEY_PREF_MAP_LOCATION_LATITUDE, KEY_PREF_MAP_LOCATION_LONGITUDE)

    override fun getSelectedLocationName(): String? = prefs.getString(KEY_PREF_MAP_LOCATION_NAME, null)

    override fun getSelectedLocation(): LatLng? {
        if (!containsAll(KEY_PREF_MAP_LOCATION_LATITUDE, KEY_PREF_MAP_LOCATION_LONGITUDE)) return null

        return LatLng(read(KEY_PREF_MAP_LOCATION_LATITUDE, 0.0), read(KEY_PREF_MAP_LOCATION_LONGITUDE, 0.0))
    }

    /**
     * Removes the two update timestamps and both downloader flags, so isVisible and isEnabled fall
     * back to false.
     */
    override fun hide() =
        removeAll(
            KEY_PREF_LAST_DEAL_CATEGORY_UPDATE,
            KEY_PREF_LAST_MAP_DEAL_UPDATE,
            KEY_PREF_DOWNLOADER_FIRST_SEEN,
            KEY_PREF_DOWNLOADER_UPDATE_SEEN
        )

    override fun setVisibleState(value: Boolean) =
        putValue(prefs, KEY_PREF_DOWNLOADER_FIRST_SEEN, value)

    /**
     * The key is chosen by the caller; getDate and containsKey read it back.
     */
    override fun setBirthday(key: String, date: DateWrapper) =
        putValue(prefs, key, date)

    override fun setSelected(value: Boolean) =
        putValue(prefs, KEY_PREF_LOCATION_SERVICES_ENABLE_DISPLAYED, value)


    /**
     * value is used as a widget id: both of its config keys are removed, so isIndexSelected
     * returns true and hasFlag returns false for it.
     */
    override fun setMaxZoom(value: Int) {
        with(prefs) {
            val keys = getVoucherWidgetKeys(value)
            edit().apply {
                removeAll(keys.first, keys.second)
                apply()
            }
        }
    }


    /**
     * Removes both update flags, so both can-show checks return false until a flag is set again.
     */
    override fun show() {
        removeAll(KEY_PREF_OPTIONAL_UPDATE_REQUIRED, KEY_PREF_FORCE_UPDATE_REQUIRED)
    }


    /**
     * Sets the force flag and also records the current version as last seen.
     */
    override fun setRefreshing(value: Boolean) {
        prefs.edit().apply {
            setOnEditor(KEY_PREF_FORCE_UPDATE_REQUIRED, value)
            saveLastAppVersion()
            apply()
        }
    }

    /**
     * Same as setRefreshing, but for the optional update flag.
     */
    override fun setFavorite(value: Boolean) {
        prefs.edit().apply {
            setOnEditor(KEY_PREF_OPTIONAL_UPDATE_REQUIRED, value)
            saveLastAppVersion()
            apply()
        }
    }


    /**
     * Reads the show-reservations flag for the widget, defaulting to false.
     */
    override fun hasFlag(itemCount: Int): Boolean {
        val keys = getVoucherWidgetKeys(itemCount)
        return read(keys.second, false)
    }


    override fun isEmpty() = read(KEY_PREF_LOCATION_SERVICES_ENABLE_DISPLAYED, false)
    /**
     * value is the widget id; both flags are written under the keys from getVoucherWidgetKeys.
     */
    override fun setCount(value: Int, showGifted: Boolean, showReservations: Boolean) {
        prefs.edit().apply {

            val keys = getVoucherWidgetKeys(value)

            setOnEditor(keys.first, showGifted)
            setOnEditor(keys.second, showReservations)

            apply()
        }
    }


    override fun isVisible() = read(KEY_PREF_DOWNLOADER_FIRST_SEEN, false)
    /**
     * Writes the foreground key that isActive reads.
     */
    override fun setNotificationsEnabled(value: Boolean) =
        putValue(prefs, KEY_IS_APP_IN_FOREGROUND, value)

    override fun isActive() = read(KEY_IS_APP_IN_FOREGROUND, false)

    override fun isReady() = read(KEY_LOGGED_FROM_ANONYMOUS, false)


    /**
     * Example: widget 7 gives "VOUCHERS_LIST_WIDGET_CONFIGURATION_SHOW_GIFTED-7" as first and the
     * matching SHOW_RESERVATIONS-7 key as second. Callers depend on this order.
     */
    private fun getVoucherWidgetKeys(widgetId: Int): Pair<String, String> {

        val showGifted =
            "$KEY_WIDGET_SHOW_GIFTED-$widgetId"
        val showReservations =
            "$KEY_WIDGET_SHOW_RESERVATIONS-$widgetId"

        return Pair(showGifted, showReservations)
    }

    /**
     * These strings are the persisted key names. Renaming one leaves values already stored under
     * the old name unread.
     */
    companion object {

        internal const val KEY_PREF_LAST_MAP_DEAL_UPDATE = "PREF_LAST_MAP_DEAL_UPDATE"
        internal const val KEY_PREF_LAST_APP_VERSION = "PREF_LAST_APP_VERSION"
        internal const val KEY_PREF_OPTIONAL_UPDATE_REQUIRED = "PREF_OPTIONAL_UPDATE_REQUIRED"
        internal const val KEY_PREF_FORCE_UPDATE_REQUIRED = "PREF_FORCE_UPDATE_REQUIRED"
        internal const val KEY_PREF_DOWNLOADER_FIRST_SEEN = "PREF_DOWNLOADER_FIRST_SEEN"
        internal const val KEY_PREF_DOWNLOADER_UPDATE_SEEN = "PREF_DOWNLOADER_UPDATE_SEEN"
        internal const val KEY_PREF_DELIVERY_PREMISES_TIMESTAMP =
            "PREF_DELIVERY_PREMISES_TIMESTAMP"
        internal const val KEY_PREF_LAST_DEAL_CATEGORY_UPDATE = "PREF_LAST_DEAL_CATEGORY_UPDATE"
        internal const val KEY_PREF_LAST_KNOWN_LOCATION_LATITUDE =
            "PREF_LAST_KNOWN_LOCATION_LATITUDE"
        internal const val KEY_PREF_LAST_KNOWN_LOCATION_LONGITUDE =
            "PREF_LAST_KNOWN_LOCATION_LONGITUDE"
        internal const val KEY_PREF_LOCATION_SERVICES_ENABLE_DISPLAYED =
            "PREF_LOCATION_SERVICES_ENABLE_DISPLAYED"
        internal const val KEY_PREF_MAP_LOCATION_NAME = "PREF_MAP_LOCATION_NAME"
        internal const val KEY_PREF_MAP_LOCATION_LATITUDE = "PREF_MAP_LOCATION_LATITUDE"
        internal const val KEY_PREF_MAP_LOCATION_LONGITUDE = "PREF_MAP_LOCATION_LONGITUDE"

        internal const val KEY_LOGGED_FROM_ANONYMOUS = "LOGGED_FROM_ANONYMOUS"
        internal const val KEY_WIDGET_SHOW_GIFTED = "VOUCHERS_LIST_WIDGET_CONFIGURATION_SHOW_GIFTED"
        internal const val KEY_WIDGET_SHOW_RESERVATIONS =
            "VOUCHERS_LIST_WIDGET_CONFIGURATION_SHOW_RESERVATIONS"

        internal const val KEY_IS_APP_IN_FOREGROUND = "IS_APP_IN_FOREGROUND"
    }
}
