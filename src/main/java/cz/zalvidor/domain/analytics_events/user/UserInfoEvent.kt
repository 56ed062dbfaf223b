/*
 * Describes a "user_info" analytics event built from a UserInfo plus spin count, notification
 * settings and GPS permission. Several user fields are copied out of UserInfo into their own
 * properties, and the companion object holds parameter key strings. Equality and hashing use only
 * the five constructor values, so events built from equal inputs compare equal.
 */
package cz.zalvidor.domain.analytics_events.user

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import cz.zalvidor.domain.enums.other.NotificationGroup
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.enums.user.UserLevel
import cz.zalvidor.domain.models.UserInfo

data class UserInfoEvent(
    val userInfo: UserInfo,
    val valvaTroSpins: Long,
    val allNotificationsEnabled: Boolean,
    val notificationGroup: Map<NotificationGroup, Boolean>,
    val gpsAllowed: Boolean
) : ABaseEvent() {
    /**
     * These values are read once when the event is constructed and are not refreshed if userInfo
     * later changes.
     */
    val userId: Long = userInfo.id
    val gender: Gender? = userInfo.gender
    val creditsCount: Int = userInfo.creditsCount
    val userLevel: UserLevel = userInfo.userLevel
    val isAnonymous: Boolean = userInfo.isAnonymous
    override val eventName: String
        get() = "user_info"

    /**
     * Key strings for event parameters; nothing in this class reads them.
     */
    companion object Params {
        const val USER_ID = "user_id"
        const val IS_ANONYMOUS = "is_anonymous"
        const val GENDER = "user_gender"
        const val CREDITS_COUNT = "user_credits_count"
        const val USER_LEVEL = "user_level"
        const val FORTUNE_WHEEL_SPINS = "fortune_wheel_spins"
        const val PUSH_ENABLED_ALL = "push_enabled_all"
        const val PUSH_ENABLED_GROUP_PREFIX = "push_enabled_"
        const val GPS_ALLOWED = "gps_allowed"
    }

    /**
     * Prints the copied user fields rather than userInfo itself, so isAnonymous and other UserInfo
     * contents do not appear.
     */
    override fun toString(): String {
        return "UserInfoEvent(userId=$userId, gender=$gender, creditsCount=$creditsCount, userLevel='$userLevel', valvaTroSpins=$valvaTroSpins, gpsAllowed='$gpsAllowed', allNotificationsEnabled=$allNotificationsEnabled, notificationGroup=$notificationGroup)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfoEvent) return false

        return userInfo == other.userInfo &&
                valvaTroSpins == other.valvaTroSpins &&
                allNotificationsEnabled == other.allNotificationsEnabled &&
                notificationGroup == other.notificationGroup &&
                gpsAllowed == other.gpsAllowed
    }

    /**
     * Folds the same five values as equals, multiplying the running result by 31 before each
     * addition.
     */
    override fun hashCode(): Int {
        var result = userInfo.hashCode()
        result = 31 * result + valvaTroSpins.hashCode()
        // A Boolean contributes 1 for true and 0 for false.
        result = 31 * result + (if (allNotificationsEnabled) 1 else 0)
        result = 31 * result + notificationGroup.hashCode()
        result = 31 * result + (if (gpsAllowed) 1 else 0)
        return result
    }
}
