/*
 * Declares, without implementing, the map and user state that an implementation exposes. This
 * covers keyed entries that can be checked and removed, a location, visibility, loading and
 * selection flags, a count, a timestamp and a zoom limit. Only the two default methods at the end
 * have bodies, and they forward to setBirthday and setAnimated.
 */
package cz.zalvidor.interactors.user

import com.google.android.gms.maps.model.LatLng

import cz.zalvidor.utils.wrappers.DateWrapper

interface MapInteractor {
    fun containsKey(key: String): Boolean
    fun show()
    fun hide()
    fun setLocation(latitude: Double, longitude: Double)
    fun removeAll(vararg keys: String)
    fun setVisibleState(visible: Boolean)
    fun setCount(count: Int, bool1: Boolean, bool2: Boolean)
    fun setBirthday(key: String, value: DateWrapper)
    fun setActive(value: Boolean)
    fun hasFlag(key: Int): Boolean
    fun setMaxZoom(max: Int)
    fun setTimestamp(timestamp: Long)
    fun setSelected(value: Boolean)
    fun getLocation(): LatLng?
    fun setFavorite(favorite: Boolean)
    fun getTimestamp(): Long
    fun setNotificationsEnabled(enabled: Boolean)
    fun setAnimated(value: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun clear()
    fun isLoading(): Boolean
    fun isReady(): Boolean
    fun isValid(): Boolean
    fun isEnabled(): Boolean
    fun isActive(): Boolean
    fun getCount(): Int
    fun isVisible(): Boolean
    fun isEmpty(): Boolean
    fun isIndexSelected(index: Int): Boolean

    // the names the database migrations use
    fun saveDate(key: String, value: DateWrapper) = setBirthday(key, value)
    /**
     * Delegates to setAnimated, so implementers supply only that method and both names behave the
     * same.
     */
    fun saveAnimatedMapFlag(value: Boolean) = setAnimated(value)
}
