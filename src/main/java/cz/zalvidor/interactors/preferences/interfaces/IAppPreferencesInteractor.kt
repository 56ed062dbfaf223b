package cz.zalvidor.interactors.preferences.interfaces

import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.interactors.user.MapInteractor
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The app's own settings (update requests, downloader state, last location, widgets, foreground state);
 * [MapInteractor] names the same object's members, the forms below are the ones the screens and workers call.
 */
interface IAppPreferencesInteractor : MapInteractor {

    fun canShowForceUpdateView(): Boolean

    fun canShowOptionalUpdateView(): Boolean

    // the force update screen goes first
    override fun isValid() = canShowForceUpdateView()

    /**
     * MapInteractor's isLoading is answered by the optional update check, just as isValid is
     * answered by the force update check.
     */
    override fun isLoading() = canShowOptionalUpdateView()

    // the location services screen was shown once already
    val remoteConfigIsEmpty: Boolean
        get() = isEmpty()

    // the login was opened over the app by an anonymous user, so going back leaves it
    val isRootScreen: Boolean
        get() = isReady()

    // the date stored under the key is less than a day old
    fun contains(key: String) = containsKey(key)

    /**
     * Stores the date through setBirthday under the given key.
     */
    fun put(key: String, value: DateWrapper) = setBirthday(key, value)

    /**
     * Both putLocation and updateLocation store through setLocation, so the two have the same
     * effect.
     */
    fun putLocation(latitude: Double, longitude: Double) = setLocation(latitude, longitude)

    fun clearLocation() = clear()

    fun setLocationServicesChecked(checked: Boolean) = setSelected(checked)

    /**
     * Same call as putLocation.
     */
    fun updateLocation(latitude: Double, longitude: Double) = setLocation(latitude, longitude)

    // the place picked in the nearby map's location search (NearbySearchViewModel); none while the map follows
    // the actual location
    fun saveLocation(name: String, latitude: Double, longitude: Double)

    fun selectActualLocation()

    /**
     * Null while no place stored by saveLocation is selected.
     */
    fun getSelectedLocationName(): String?

    fun getSelectedLocation(): LatLng?
}
