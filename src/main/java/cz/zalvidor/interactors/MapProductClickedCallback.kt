/*
 * Holds a MapProductClickedEvent and, once invoked with an EventTracker, passes it to
 * trackMapProductClicked, so tracking waits until a tracker is supplied.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.map.MapProductClickedEvent

internal class MapProductClickedCallback(
        private val event: MapProductClickedEvent
): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackMapProductClicked(event)
	}
}
