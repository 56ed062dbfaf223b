/*
 * Holds one SearchEvent and, when invoked with an EventTracker, passes it to trackSearch.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.actions.SearchEvent

internal class SearchEventSender(private val event: SearchEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackSearch(event)
	}
}
