/*
 * Wraps one TravelAgencyRequestEvent as a function that reports it through
 * trackTravelAgencyRequest on every invocation with an EventTracker.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.TravelAgencyRequestEvent

internal class TravelAgencyRequestEventSender(private val event: TravelAgencyRequestEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackTravelAgencyRequest(event)
	}
}
