/*
 * Decides whether to show a churn prediction notification. doWork takes the last notification
 * time, runs the rule checks and logs their result as an analytics event. Only on VALID does it
 * show a notification with a random title, log that it fired and store the new time. Current time
 * always comes from the injected TimeWrapper, in milliseconds.
 */
package cz.zalvidor.services.remoteconfig

import app.res.ArrayIds
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.notifications.ChurnPredictionNotificationEvent
import cz.zalvidor.domain.analytics_events.prediction.ChurnPredictionResultEvent
import cz.zalvidor.domain.enums.other.NotificationGroup
import cz.zalvidor.notifications.firebase.ChurnPredictionValvaTroNotification
import cz.zalvidor.services.workers.base.ABaseWorker
import cz.zalvidor.utils.date_time.TimerSet
import cz.zalvidor.utils.wrappers.TimeWrapper
import cz.zalvidor.utils.wrappers.DateWrapper
import java.util.Calendar
import java.util.Random

class ChurnPredictionWorker(
        timerSet: TimerSet,
        private val dateUtilsWrapper: TimeWrapper
) : ABaseWorker(timerSet) {

    override val name: String = "churn prediction"

    override fun doWork() {
        // On the first run with nothing stored, the current time is saved, so the four-day timeout
        // counts from that run.
        val lastNotificationTimestamp = preferences.lastNotificationTimestamp ?: dateUtilsWrapper.timestamp.also {
            preferences.lastNotificationTimestamp = it
        }

        val rules = checkRulesValid(lastNotificationTimestamp)
        accountWrapper.logEvent(ChurnPredictionResultEvent(rules))

        if (rules != RulesResult.VALID) return

        val randomNotificationTitle = getRandomNotificationTitle()
        ChurnPredictionValvaTroNotification(App.getAppContext(), randomNotificationTitle).show()
        accountWrapper.logEvent(ChurnPredictionNotificationEvent(randomNotificationTitle, ChurnPredictionNotificationEvent.State.FIRED))
        // Written only after a notification is shown, so a failed rule keeps the timeout running
        // from the previous notification.
        preferences.lastNotificationTimestamp = dateUtilsWrapper.timestamp
    }

    /**
     * Rules run in order and the first failure is returned. userCanSpin comes last, so the
     * blocking API call happens only when every local rule passes. For example, a predicted churn
     * with the last notification three days ago yields TIMEOUT_NOT_PASSED before the clock or the
     * API is checked.
     */
    fun checkRulesValid(lastNotificationTimestamp: Long): RulesResult = when {
        !prediction.isChurnPredicted -> RulesResult.CHURN_NOT_PREDICTED
        !notificationTimeoutValid(lastNotificationTimestamp) -> RulesResult.TIMEOUT_NOT_PASSED
        !timeRangeValid() -> RulesResult.OUTSIDE_DAY_TIME_RANGE
        !promoNotificationsEnabled() -> RulesResult.PROMO_DISABLED
        !userCanSpin() -> RulesResult.USER_CANNOT_SPIN
        else -> RulesResult.VALID
    }

    // At least four days since the last notification
    private fun notificationTimeoutValid(lastNotificationTimestamp: Long): Boolean =
            lastNotificationTimestamp + 1000 * 60 * 60 * 24 * 4 < dateUtilsWrapper.timestamp

    private fun getRandomNotificationTitle(): String {
        val notificationsArrayId = if (DateWrapper.fromMillis(dateUtilsWrapper.timestamp).isAdventPeriod()) {
            ArrayIds.advent_notification_titles
        } else {
            ArrayIds.fortune_wheel_notification_titles
        }
        val notificationTitles = App.getAppContext().resources.getStringArray(notificationsArrayId)
        // The chosen array must not be empty, because nextInt(0) throws IllegalArgumentException.
        return notificationTitles[Random().nextInt(notificationTitles.size)]
    }

    /**
     * If the PROMO group is absent from the settings map, promo notifications count as disabled.
     */
    private fun promoNotificationsEnabled() = preferences.notificationSettings[NotificationGroup.PROMO] ?: false

    /**
     * One Calendar is reused. After reading now, only the hour and minute are overwritten, so both
     * bounds keep today's date and now's seconds and milliseconds. At 20:10:40 the upper bound is
     * also 20:10:40, so the check passes; at 20:11:00 it fails.
     */
    private fun timeRangeValid(): Boolean = Calendar.getInstance().let { calendar ->
        calendar.apply {
            timeInMillis = dateUtilsWrapper.timestamp
        }.timeInMillis.let { now ->
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, 7)
                set(Calendar.MINUTE, 30)
            }.timeInMillis.let { range_1 ->
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, 20)
                    set(Calendar.MINUTE, 10)
                }.timeInMillis.let { range_2 ->
                    range_1 <= now && range_2 >= now
                }
            }
        }
    }

    /**
     * Blocks until the first API emission. Any exception, including blockingFirst on an empty
     * stream, counts as the user not being able to spin.
     */
    private fun userCanSpin(): Boolean = try {
        api.valvaTroSpin().map { it.isSuccessful }.blockingFirst()
    } catch (e: Exception) {
        false
    }

    /**
     * Churn prediction rule result
     */
    enum class RulesResult {
        VALID,
        CHURN_NOT_PREDICTED,
        USER_CANNOT_SPIN,
        TIMEOUT_NOT_PASSED,
        OUTSIDE_DAY_TIME_RANGE,
        PROMO_DISABLED
    }

    companion object

}
