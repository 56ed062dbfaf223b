/*
 * Receives Firebase push messages, logs each one, and dispatches it by the type code in the "t"
 * data field. logDebugData builds a PushHistoryDB record from the notification and data payload
 * and saves it only in debug builds. A SYSTEM type clears the user's session, vouchers and orders
 * and starts AppManagerService. Any other known type is turned into a notification by
 * PushNotificationFactory, then tracked and shown. An unknown or missing type is only logged as an
 * error.
 */
package cz.zalvidor.services.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import cz.zalvidor.domain.analytics_events.notifications.RemotePushEvent
import cz.zalvidor.domain.analytics_events.notifications.RemotePushState
import cz.zalvidor.domain.analytics_events.notifications.SystemPushEvent
import cz.zalvidor.domain.db_room.entities.debug.PushHistoryDB
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.push.DebugPushType
import cz.zalvidor.domain.enums.push.PushType
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.notifications.firebase.PushNotificationFactory
import cz.zalvidor.services.AppManagerService
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.DateWrapper
import org.koin.core.KoinComponent
import org.koin.core.inject

class PushNotificationService : FirebaseMessagingService(), KoinComponent {

    val db: IDbRoomInteractor by inject()
    val analytics: IAnalyticsInteractor by inject()

    private fun logDebugData(remoteMessage: RemoteMessage) {
        log("service received push message")
        val now = DateWrapper.get()
        val history = PushHistoryDB(DebugPushType.PUSH_SERVICE, now)
        remoteMessage.notification?.let {
            history.title = it.title.orEmpty()
            history.body = it.body.orEmpty()
            // Interpolated rather than assigned, so a missing link is stored as the text "null".
            history.link = "${it.link}"
        }
        with(StringBuilder()) {
            // "n" and "b" carry the title and body, everything else is kept as raw data
            remoteMessage.data.forEach {
                when (it.key) {
                    "n" -> history.title = it.value
                    "b" -> history.body = it.value
                    else -> append("${it.key} - ${it.value};")
                }
            }
            // For data t=promo and n=Hi, the title becomes Hi and data becomes "t - promo;".
            history.data = toString()
        }

        log("push data: $history")

        if (BuildConfigWrapper.isDebugBuild) {
            db.debugDao().insertPushHistory(history)
        }
    }

    val userPreferences: IUserPreferencesInteractor by inject()
    private fun handleSystemNotification() {
        // Tracked before clearSession, so the event still carries the current user's id.
        analytics.trackEvent(SystemPushEvent(userPreferences.userInfo.id))
        userPreferences.clearSession()
        db.vouchersDao.deleteVouchers()
        db.ordersDao.deleteOrders()
        AppManagerService.start(baseContext)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        logDebugData(remoteMessage)

        val data = remoteMessage.data
        val idString = data["t"]
        // Matches the "t" value against each PushType's key; a missing "t" or an unmatched value
        // leaves id null.
        var id = PushType.values().firstOrNull { it is EnumKey && it.key == idString }

        if (id == null) {
            idString?.logError("enum creation error for $idString")
        }

        if (id == null) {
            logError("Notification TYPE cannot be null, raw = $idString")
        } else {
            when (id) {
                PushType.SYSTEM -> handleSystemNotification()
                else -> {
                    // fromData may return null, in which case nothing is tracked or shown.
                    PushNotificationFactory.fromData(baseContext, id, data)?.also {
                        analytics.trackEvent(RemotePushEvent(RemotePushState.RECEIVED, it.data))
                        it.show()
                    }
                }
            }
        }
    }
}
