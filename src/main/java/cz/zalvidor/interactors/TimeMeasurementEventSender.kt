/*
 * Wraps one TimeMeasurementEvent as a function that, given an EventTracker, reports it through
 * trackTimeMeasurement.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.other.TimeMeasurementEvent

internal class TimeMeasurementEventSender(private val event: TimeMeasurementEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackTimeMeasurement(event)
	}
}
