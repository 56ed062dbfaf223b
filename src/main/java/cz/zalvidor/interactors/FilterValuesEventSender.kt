/*
 * Holds one FilterValuesEvent; invoking it with any EventTracker passes that same event to
 * trackFilterValues.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.filters.FilterValuesEvent

internal class FilterValuesEventSender(private val event: FilterValuesEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackFilterValues(event)
	}
}
