/*
 * Holds one RateEvent and, when invoked with an EventTracker, passes it to trackRate.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.actions.RateEvent

internal class RateEventSender(private val event: RateEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackRate(event)
	}
}
