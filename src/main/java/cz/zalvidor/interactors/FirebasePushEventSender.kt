/*
 * Wraps one FirebasePushEvent as a function; invoking it with an EventTracker calls
 * trackFirebasePush with that event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.notifications.FirebasePushEvent

internal class FirebasePushEventSender(private val event: FirebasePushEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackFirebasePush(event)
	}
}
