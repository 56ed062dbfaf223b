/*
 * Wraps one FilterUsageEvent as a function; calling it with an EventTracker invokes
 * trackFilterUsage with that event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.filters.FilterUsageEvent

internal class FilterUsageEventSender(private val event: FilterUsageEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackFilterUsage(event)
	}
}
