package cz.zalvidor.domain.analytics_events.notifications

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import cz.zalvidor.domain.enums.push.PushType
import java.util.Locale

data class RemotePushEvent(
    val state: RemotePushState,
    val data: Data,
) : ABaseEvent() {

    /**
     * For example, RECEIVED gives "remote_push_received", so renaming a state renames the event.
     */
    override val eventName: String
        get() = "remote_push_" + state.name.lowercase(Locale.getDefault())

    // What the trackers read of the push (the data of the PushNotification that PushNotificationService shows);
    // payload is the voucher hash or the product id, depending on the type
    interface Data {
        val id: Long
        val title: String
        val body: String
        val type: PushType
        val imageUrl: String
        val payload: Any?
    }
}
