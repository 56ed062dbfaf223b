/*
 * Declares the operations over the current user's profile and session that implementations
 * provide. These cover identity, contact details, location and municipality, balance, subscription
 * and registration state, notification group settings and sync time, plus calls that clear cached
 * or session data. It holds no code itself, so what the nullable getters return and how the
 * clearing calls differ lies with each implementation.
 */
package cz.zalvidor.interactors.user

import com.google.android.gms.maps.model.LatLng

import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.enums.other.NotificationGroup
import cz.zalvidor.domain.enums.user.GemStatus
import cz.zalvidor.domain.enums.user.UserEditableAttributes
import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper

interface UserInteractor {
    fun isSubscribed(): Boolean
    fun setBirthday(birthday: DateWrapper?)
    fun setGemStatus(gemStatus: GemStatus?)
    /**
     * Nullable, so callers must handle a missing user id; setUserId also accepts null.
     */
    fun getUserId(): Long?
    var groupId: Long?
    fun updateLocation(
        municipalityId: Long?,
        nickName: String,
        latitude: Double,
        longitude: Double
    )

    fun setPhone(countryCode: String, phone: PhoneWrapper?)

    fun setNotificationGroups(notificationGroups: Map<NotificationGroup, Boolean>?)

    fun setNickname(nickname: String)
    fun setCoordinates(nickname: String, latitude: Double, longitude: Double)
    fun setAge(age: Int)
    fun setUserId(userId: Long?)
    /**
     * The value is typed Any?, so nothing at compile time ties its type to the chosen attribute.
     */
    fun updateAttribute(field: UserEditableAttributes, value: Any?)
    /**
     * Returns the id as a nullable String, while setMunicipalityId takes a Long.
     */
    fun getMunicipalityId(): String?
    fun setMunicipalityId(municipalityId: Long)
    fun setEmail(email: String?)
    fun setBalance(balance: Long)
    fun clearCache()
    fun setLastSync(lastSync: Long?)
    fun setCountry(country: String)
    fun setSubscribed(subscribed: Boolean)
    fun getCountry(): String
    fun getBalance(): Long
    fun setRegistered(registered: Boolean)
    fun isDeleted(): Boolean
    fun isNotificationsEnabled(): Boolean
    fun getNotificationGroups(): Map<NotificationGroup, Boolean>
    fun clearSession()
    fun getPhone(): String
    fun getPhoneWrapper(): PhoneWrapper?
    fun isRegistered(): Boolean
    fun logout()
    fun getLocation(): LatLng?
    fun getEmail(): String
    fun getBirthday(): DateWrapper?
    fun getNickname(): String
    fun refresh()
    fun getLastSync(): Long?
    fun setUserInfo(userInfo: UserInfo)
    fun getMunicipality(): Municipality?
    fun getGemStatus(): GemStatus
    fun getUserInfo(): UserInfo
}
