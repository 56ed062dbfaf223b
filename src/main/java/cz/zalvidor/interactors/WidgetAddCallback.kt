package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.other.WidgetAddEvent

/**
 * Holds a WidgetAddEvent and, once invoked with an EventTracker, passes it to trackWidgetAdd, so
 * tracking waits for a tracker.
 */
internal class WidgetAddCallback(private val event: WidgetAddEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackWidgetAdd(event)
	}
}
