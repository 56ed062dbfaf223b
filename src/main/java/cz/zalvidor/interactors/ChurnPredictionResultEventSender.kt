/*
 * Wraps one ChurnPredictionResultEvent as a function; invoking it with an EventTracker calls
 * trackChurnPredictionResult with that event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.prediction.ChurnPredictionResultEvent

internal class ChurnPredictionResultEventSender(private val event: ChurnPredictionResultEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackChurnPredictionResult(event)
	}
}
