/*
 * Holds one SystemPushEvent and, when invoked with an EventTracker, passes it on to
 * trackSystemPush.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.notifications.SystemPushEvent

internal class SystemPushEventSender(private val event: SystemPushEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackSystemPush(event)
	}
}
