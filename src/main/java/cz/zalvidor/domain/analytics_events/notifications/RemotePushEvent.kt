package cz.zalvidor.domain.analytics_events.notifications

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import cz.zalvidor.notifications.firebase.PushNotification
import java.util.Locale

data class RemotePushEvent(
    val state: RemotePushState,
    val data: PushNotification.Data,
) : ABaseEvent() {

    override val eventName: String
        get() = "remote_push_" + state.name.lowercase(Locale.getDefault())
}
