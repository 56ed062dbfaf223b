/*
 * Holds one RemotePushEvent and, when invoked with an EventTracker, passes it on to
 * trackRemotePush.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.notifications.RemotePushEvent

internal class RemotePushEventSender(private val event: RemotePushEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackRemotePush(event)
	}
}
