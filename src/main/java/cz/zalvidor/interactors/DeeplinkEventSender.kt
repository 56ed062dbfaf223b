/*
 * Wraps one DeeplinkEvent as a function; calling it with an EventTracker invokes trackDeeplink
 * with that event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.deeplink.DeeplinkEvent

internal class DeeplinkEventSender(private val event: DeeplinkEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackDeeplink(event)
	}
}
