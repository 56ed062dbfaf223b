/*
 * Holds a GeopushEvent and, once invoked with an EventTracker, hands it to trackGeopush, so
 * tracking waits until a tracker is supplied.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.notifications.GeopushEvent

internal class GeopushCallback(private val event: GeopushEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackGeopush(event)
	}
}
