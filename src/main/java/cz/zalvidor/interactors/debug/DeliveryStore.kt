/*
 * Keeps the user's session in one SharedPreferences file through the base class's read, putValue
 * and setOnEditor helpers, and serves it under both interfaces it implements, so several members
 * are aliases that reach the same key. Single user info fields are written through updateUser,
 * which drops the in-memory UserInfo so that the next getUserInfo rebuilds it from the stored
 * keys. setUserInfo instead writes all fields in one editor and keeps the given object as the
 * cache. An absent key turns into null, a default or an empty string, depending on the member, and
 * clearCache empties the file and the cache together.
 */
package cz.zalvidor.interactors.debug

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.enums.other.NotificationGroup
import cz.zalvidor.domain.enums.user.GemStatus
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.enums.user.UserEditableAttributes
import cz.zalvidor.domain.enums.user.UserLevel
import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.interactors.preferences.BasePreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.interactors.user.UserInteractor
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper
import cz.zalvidor.utils.wrappers.TimeWrapper

/**
 * The user's session, kept in SharedPreferences: the access token, the user info
 * field by field, the user's locality, push and sync state. Logout ([clearCache], [logout]) forgets all of it.
 * The names of [UserInteractor] do not always say what they keep: each member's comment does.
 */
class DeliveryStore(
    context: Context,
    buildConfigWrapper: BuildConfigWrapper,
    dateUtilsWrapper: TimeWrapper
) : BasePreferencesInteractor(context, "zalvidor_sp_user", buildConfigWrapper, dateUtilsWrapper),
    UserInteractor, IUserPreferencesInteractor {

    // read once, until the user info changes or refresh() asks to read it again
    private var cachedUserInfo: UserInfo? = null

    override fun getAccessToken() = read<String>(KEY_ACCESS_TOKEN)
    override fun setAccessToken(accessToken: String) = putValue(prefs, KEY_ACCESS_TOKEN, accessToken)

    /**
     * A token of only spaces counts as not registered, since isNotBlank is false for it.
     */
    override fun isRegistered() = getAccessToken().isNotBlank()

    // SyncService: entries wait in the sync queue (set as "registered", read as "notifications enabled")
    override fun setRegistered(registered: Boolean) = putValue(prefs, KEY_SYNC_QUEUE_PENDING, registered)
    override fun isNotificationsEnabled() = read(KEY_SYNC_QUEUE_PENDING, false)

    // the account is gone: no user is stored any more
    override fun isDeleted() = !prefs.contains(KEY_USER_ID)

    /**
     * Returns the cached object when there is one; otherwise builds it from the stored keys, using
     * 0 as the id and false or 0 when keys are absent, and caches the result. A change made
     * straight to the preferences stays unseen until updateUser, setUserInfo, refresh or
     * clearCache drops the cache. Gender and level are stored as enum constant names and parsed
     * with enumValueOf, which throws IllegalArgumentException for a name that is no longer a
     * constant.
     */
    override fun getUserInfo(): UserInfo = cachedUserInfo ?: UserInfo(
        read(KEY_USER_ID, 0L),
        read(KEY_USER_ANONYMOUS, false),
        prefs.getString(KEY_USER_EMAIL, null),
        prefs.getString(KEY_USER_FIRST_NAME, null),
        prefs.getString(KEY_USER_LAST_NAME, null),
        prefs.getString(KEY_USER_GENDER, null)?.let { enumValueOf<Gender>(it) },
        getBirthday(),
        getPhoneWrapper(),
        read(KEY_USER_VERIFIED_PHONE, false),
        read(KEY_USER_CREDITS, 0),
        prefs.getString(KEY_USER_LEVEL, null)?.let { enumValueOf<UserLevel>(it) }
    ).also { cachedUserInfo = it }

    /**
     * All eleven fields go into one editor and one apply, so they are saved together rather than
     * as separate writes. The cache is set to the given object instead of being cleared, so the
     * next getUserInfo returns this same instance without reading the file.
     */
    override fun setUserInfo(userInfo: UserInfo) {
        prefs.edit().apply {
            setOnEditor(KEY_USER_ID, userInfo.id)
            setOnEditor(KEY_USER_ANONYMOUS, userInfo.isAnonymous)
            setOnEditor(KEY_USER_EMAIL, userInfo.email)
            setOnEditor(KEY_USER_FIRST_NAME, userInfo.firstName)
            setOnEditor(KEY_USER_LAST_NAME, userInfo.lastName)
            setOnEditor(KEY_USER_GENDER, userInfo.gender)
            setOnEditor(KEY_USER_BIRTHDAY, userInfo.birthdayWrapper)
            setOnEditor(KEY_USER_PHONE, userInfo.phone)
            setOnEditor(KEY_USER_VERIFIED_PHONE, userInfo.verifiedPhone)
            setOnEditor(KEY_USER_CREDITS, userInfo.creditsCount)
            setOnEditor(KEY_USER_LEVEL, userInfo.userLevel)
            apply()
        }
        cachedUserInfo = userInfo
    }

    /**
     * Only drops the cache; the next getUserInfo reads every field from the preferences again.
     */
    override fun refresh() {
        cachedUserInfo = null
    }

    /**
     * Null when no id is stored, unlike getUserInfo, which falls back to 0 for the same missing
     * key.
     */
    override fun getUserId() = if (prefs.contains(KEY_USER_ID)) read<Long>(KEY_USER_ID) else null
    override fun setUserId(userId: Long?) = updateUser(KEY_USER_ID, userId)

    /**
     * getUserInfo calls this too, so a birthday missing from the file is null inside the built
     * UserInfo.
     */
    override fun getBirthday() = if (prefs.contains(KEY_USER_BIRTHDAY)) read<DateWrapper>(KEY_USER_BIRTHDAY) else null
    override fun setBirthday(birthday: DateWrapper?) = updateUser(KEY_USER_BIRTHDAY, birthday)

    /**
     * An absent email or phone reads as an empty string here, while getPhoneWrapper gives null for
     * an absent phone.
     */
    override fun getEmail() = prefs.getString(KEY_USER_EMAIL, null).orEmpty()
    override fun setEmail(email: String?) = updateUser(KEY_USER_EMAIL, email)

    override fun getPhone() = prefs.getString(KEY_USER_PHONE, null).orEmpty()
    override fun getPhoneWrapper() = prefs.getString(KEY_USER_PHONE, null)?.let { PhoneWrapper.fromString(it) }
    override fun setPhone(countryCode: String, phone: PhoneWrapper?) = updateUser(KEY_USER_PHONE, phone)

    /**
     * Maps each editable attribute to its user info key and stores the value through updateUser,
     * so the cache is dropped. The when is an expression, so a constant added to
     * UserEditableAttributes stops this from compiling until it is given a key.
     */
    override fun updateAttribute(field: UserEditableAttributes, value: Any?) = updateUser(
        when (field) {
            UserEditableAttributes.EMAIL -> KEY_USER_EMAIL
            UserEditableAttributes.FIRST_NAME -> KEY_USER_FIRST_NAME
            UserEditableAttributes.LAST_NAME -> KEY_USER_LAST_NAME
            UserEditableAttributes.BIRTHDAY -> KEY_USER_BIRTHDAY
            UserEditableAttributes.PHONE -> KEY_USER_PHONE
            UserEditableAttributes.GENDER -> KEY_USER_GENDER
        }, value
    )

    // the birthday comes as its API text ("" when it was removed), the phone as its whole number
    override fun setAttribute(attribute: UserEditableAttributes, value: Any?) = updateAttribute(
        attribute,
        if (attribute == UserEditableAttributes.BIRTHDAY && value is String) DateWrapper.fromApiString(value) else value
    )

    override fun setAge(age: Int) = putValue(prefs, KEY_USER_AGE, age)

    /**
     * Stored as the constant's name; an absent value reads as GemStatus.UNKNOWN, and
     * getGemMoneyStatus returns the same value.
     */
    override fun getGemStatus() = prefs.getString(KEY_GEM_STATUS, null)?.let { enumValueOf<GemStatus>(it) } ?: GemStatus.UNKNOWN
    override fun setGemStatus(gemStatus: GemStatus?) = putValue(prefs, KEY_GEM_STATUS, gemStatus)
    override fun getGemMoneyStatus() = getGemStatus()

    /**
     * Credits are part of the user info, so they go through updateUser and the next getUserInfo
     * shows the new count; saveCreditsCount makes the same write under the other interface's name.
     */
    override fun storeCredits(credits: Int) = updateUser(KEY_USER_CREDITS, credits)

    override fun saveCreditsCount(creditsCount: Int) = storeCredits(creditsCount)

    /**
     * Null when nothing is stored; written straight through putValue, outside the user info cache.
     */
    override var groupId: Long?
        get() = if (prefs.contains(KEY_GROUP_ID)) read<Long>(KEY_GROUP_ID) else null
        set(value) = putValue(prefs, KEY_GROUP_ID, value)

    override fun isSubscribed() = read(KEY_SUBSCRIBED, false)
    override fun setSubscribed(subscribed: Boolean) = putValue(prefs, KEY_SUBSCRIBED, subscribed)

    override fun getBalance() = read(KEY_BALANCE, 0L)
    override fun setBalance(balance: Long) = putValue(prefs, KEY_BALANCE, balance)

    // the user's locality: the municipality, its name and position
    override fun updateLocation(municipalityId: Long?, nickName: String, latitude: Double, longitude: Double) {
        // All four locality keys go into one editor and one apply, so getLocation and
        // getMunicipality never combine the id from one call with the position from another.
        prefs.edit().apply {
            setOnEditor(KEY_MUNICIPALITY_ID, municipalityId)
            setOnEditor(KEY_LOCALITY_NAME, nickName)
            setOnEditor(KEY_LOCALITY_LATITUDE, latitude)
            setOnEditor(KEY_LOCALITY_LONGITUDE, longitude)
            apply()
        }
    }

    /**
     * Keeps the stored municipality id, passed back through getMunicipalityId's string form and
     * toLong, and replaces the name and position; with no id stored, null is written as the id.
     */
    override fun setCoordinates(nickname: String, latitude: Double, longitude: Double) =
        updateLocation(getMunicipalityId()?.toLong(), nickname, latitude, longitude)

    override fun getNickname() = read<String>(KEY_LOCALITY_NAME)
    override fun setNickname(nickname: String) = putValue(prefs, KEY_LOCALITY_NAME, nickname)

    /**
     * The id is stored as a Long but handed out as its decimal text, e.g. 500 becomes "500"; null
     * when no id is stored.
     */
    override fun getMunicipalityId() = if (prefs.contains(KEY_MUNICIPALITY_ID)) read<Long>(KEY_MUNICIPALITY_ID).toString() else null
    override fun setMunicipalityId(municipalityId: Long) = putValue(prefs, KEY_MUNICIPALITY_ID, municipalityId)

    /**
     * Null unless both coordinates are stored; once containsAll has passed, the 0.0 defaults are
     * never used.
     */
    override fun getLocation(): LatLng? {
        if (!containsAll(KEY_LOCALITY_LATITUDE, KEY_LOCALITY_LONGITUDE)) return null
        return LatLng(read(KEY_LOCALITY_LATITUDE, 0.0), read(KEY_LOCALITY_LONGITUDE, 0.0))
    }

    /**
     * Needs both a stored id and a stored position, otherwise null; the stored nickname fills both
     * name arguments of Municipality.
     */
    override fun getMunicipality(): Municipality? {
        val id = getMunicipalityId()?.toLong() ?: return null
        val location = getLocation() ?: return null
        val name = getNickname()
        return Municipality(id, name, name, "", location.latitude, location.longitude, true, null)
    }

    override fun setNotificationsEnabled(enabled: Boolean) = putValue(prefs, KEY_NOTIFICATIONS_ENABLED, enabled)
    override fun getNotificationsEnabled() = read(KEY_NOTIFICATIONS_ENABLED, true)

    /**
     * Only groups with a stored key appear in the map, so a group that was never written is
     * missing rather than false.
     */
    override fun getNotificationGroups() = NotificationGroup.values()
        .filter { prefs.contains(notificationGroupKey(it)) }
        .associateWith { read<Boolean>(notificationGroupKey(it)) }

    /**
     * Writes every NotificationGroup constant in one apply: a group the map lacks, or every group
     * when the map is null, is written as null.
     */
    override fun setNotificationGroups(notificationGroups: Map<NotificationGroup, Boolean>?) {
        prefs.edit().apply {
            NotificationGroup.values().forEach { setOnEditor(notificationGroupKey(it), notificationGroups?.get(it)) }
            apply()
        }
    }

    /**
     * The same write as setNotificationGroups, under the other interface's name.
     */
    override fun setNotificationGroupsEnum(notificationGroups: Map<NotificationGroup, Boolean>) =
        setNotificationGroups(notificationGroups)

    override fun getFirebaseToken(): String? = prefs.getString(KEY_FIREBASE_TOKEN, null)
    override fun setFirebaseToken(token: String) = putValue(prefs, KEY_FIREBASE_TOKEN, token)

    /**
     * getCountry, setCountry and saveMessage all read or write the KEY_MESSAGE entry, so they
     * share one value.
     */
    override fun getCountry() = read<String>(KEY_MESSAGE)
    override fun setCountry(country: String) = putValue(prefs, KEY_MESSAGE, country)
    override fun saveMessage(message: String) = setCountry(message)

    override fun getLastSync() = if (prefs.contains(KEY_LAST_SYNC)) read<Long>(KEY_LAST_SYNC) else null
    override fun setLastSync(lastSync: Long?) = putValue(prefs, KEY_LAST_SYNC, lastSync)

    override fun setTimeStamp(timeStamp: Long) = putValue(prefs, KEY_ORDERS_TIME_STAMP, timeStamp)
    /**
     * The feed's only parameter is the stored time stamp as text; with none stored, for example
     * right after clearSession, it is "0".
     */
    override fun getOrdersFeedParams() = mapOf("timestamp" to read(KEY_ORDERS_TIME_STAMP, 0L).toString())

    override fun getVouchersTimeStamp() = read(KEY_VOUCHERS_TIME_STAMP, 0L)
    override fun setVouchersTimeStamp(timeStamp: Long) = putValue(prefs, KEY_VOUCHERS_TIME_STAMP, timeStamp)

    /**
     * Removes only the three sync time stamps; the token, user info and locality stay.
     */
    override fun clearSession() = removeAll(KEY_ORDERS_TIME_STAMP, KEY_VOUCHERS_TIME_STAMP, KEY_LAST_SYNC)

    /**
     * clear empties the whole preferences file; the cache must be dropped too, or getUserInfo
     * would keep returning the user who logged out.
     */
    override fun clearCache() {
        clear()
        cachedUserInfo = null
    }

    override fun logout() = clearCache()

    // ChurnPredictionWorker: the allowed push groups and when its last notification was shown
    override fun getNotificationSettings() = getNotificationGroups()

    override fun getLastNotificationTimestamp() =
        if (prefs.contains(KEY_LAST_NOTIFICATION_TIMESTAMP)) read<Long>(KEY_LAST_NOTIFICATION_TIMESTAMP) else null
    override fun setLastNotificationTimestamp(timestamp: Long?) = putValue(prefs, KEY_LAST_NOTIFICATION_TIMESTAMP, timestamp)

    // the fortune wheel: the date of the last spin and the count of spins
    override fun valvaTro() = IUserPreferencesInteractor.ValvaTro { read<DateWrapper>(KEY_VALVA_TRO_LAST_SPIN).toDate() }
    override fun setValvaTroCounter(counter: Int) = putValue(prefs, KEY_VALVA_TRO_COUNTER, counter)
    override fun getValvaTroCounter() = read(KEY_VALVA_TRO_COUNTER, 0)
    override fun setValvaTroLastSpin(lastSpin: DateWrapper) = putValue(prefs, KEY_VALVA_TRO_LAST_SPIN, lastSpin)

    // the Welvavio contact: the name's first word is the first name, the rest the last name
    override fun saveUserInfo(name: String, phone: PhoneWrapper) {
        // Trimmed, then split at the first space only: "A B C" gives first name "A" and last name
        // "B C", and a single word gives an empty last name. "A  B" with two spaces gives " B" as
        // the last name.
        val names = name.trim().split(" ", limit = 2)
        // These are three separate updateUser writes, each dropping the cache; they are not
        // batched as in setUserInfo.
        updateUser(KEY_USER_FIRST_NAME, names[0])
        updateUser(KEY_USER_LAST_NAME, names.getOrElse(1) { "" })
        updateUser(KEY_USER_PHONE, phone)
    }

    override fun saveMainLocality(municipalityId: Long, name: String, latitude: Double, longitude: Double) =
        updateLocation(municipalityId, name, latitude, longitude)

    override fun getSavedMainLocality() = getMunicipality()

    /**
     * Every change to a field that UserInfo is built from goes through here, so the cached
     * UserInfo never outlives a write.
     */
    private fun updateUser(key: String, value: Any?) {
        putValue(prefs, key, value)
        cachedUserInfo = null
    }

    /**
     * A group whose key is k is stored under "NOTIFICATION_GROUP-k", one boolean per group.
     */
    private fun notificationGroupKey(group: NotificationGroup) = "$KEY_NOTIFICATION_GROUP-${group.key}"

    /**
     * These are the key names inside the preferences file: renaming one leaves the value saved
     * under the old name unread.
     */
    companion object {
        internal const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
        internal const val KEY_USER_ID = "USER_ID"
        internal const val KEY_USER_ANONYMOUS = "USER_ANONYMOUS"
        internal const val KEY_USER_EMAIL = "USER_EMAIL"
        internal const val KEY_USER_FIRST_NAME = "USER_FIRST_NAME"
        internal const val KEY_USER_LAST_NAME = "USER_LAST_NAME"
        internal const val KEY_USER_GENDER = "USER_GENDER"
        internal const val KEY_USER_BIRTHDAY = "USER_BIRTHDAY"
        internal const val KEY_USER_PHONE = "USER_PHONE"
        internal const val KEY_USER_VERIFIED_PHONE = "USER_VERIFIED_PHONE"
        internal const val KEY_USER_CREDITS = "USER_CREDITS"
        internal const val KEY_USER_LEVEL = "USER_LEVEL"
        internal const val KEY_USER_AGE = "USER_AGE"
        internal const val KEY_GEM_STATUS = "GEM_STATUS"
        internal const val KEY_GROUP_ID = "GROUP_ID"
        internal const val KEY_SUBSCRIBED = "SUBSCRIBED"
        internal const val KEY_BALANCE = "BALANCE"
        internal const val KEY_MUNICIPALITY_ID = "MUNICIPALITY_ID"
        internal const val KEY_LOCALITY_NAME = "LOCALITY_NAME"
        internal const val KEY_LOCALITY_LATITUDE = "LOCALITY_LATITUDE"
        internal const val KEY_LOCALITY_LONGITUDE = "LOCALITY_LONGITUDE"
        internal const val KEY_SYNC_QUEUE_PENDING = "SYNC_QUEUE_PENDING"
        internal const val KEY_NOTIFICATIONS_ENABLED = "NOTIFICATIONS_ENABLED"
        internal const val KEY_NOTIFICATION_GROUP = "NOTIFICATION_GROUP"
        internal const val KEY_FIREBASE_TOKEN = "FIREBASE_TOKEN"
        internal const val KEY_MESSAGE = "MESSAGE"
        internal const val KEY_LAST_SYNC = "LAST_SYNC"
        internal const val KEY_ORDERS_TIME_STAMP = "ORDERS_TIME_STAMP"
        internal const val KEY_VOUCHERS_TIME_STAMP = "VOUCHERS_TIME_STAMP"
        internal const val KEY_LAST_NOTIFICATION_TIMESTAMP = "LAST_NOTIFICATION_TIMESTAMP"
        internal const val KEY_VALVA_TRO_LAST_SPIN = "VALVA_TRO_LAST_SPIN"
        internal const val KEY_VALVA_TRO_COUNTER = "VALVA_TRO_COUNTER"
    }
}
