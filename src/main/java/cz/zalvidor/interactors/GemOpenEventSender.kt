/*
 * Wraps one GemOpenEvent as a function; invoking it with an EventTracker calls trackGemOpen with
 * that event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.gems.GemOpenEvent

internal class GemOpenEventSender(private val event: GemOpenEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackGemOpen(event)
	}
}
