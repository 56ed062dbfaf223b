/*
 * Holds one TravelEvent and, when invoked with an EventTracker, passes it on to trackTravel.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.prediction.TravelEvent

internal class TravelEventSender(private val event: TravelEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackTravel(event)
	}
}
