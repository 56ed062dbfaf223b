/*
 * Holds one ShareEvent and, when invoked with an EventTracker, passes it to trackShare.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.actions.ShareEvent

internal class ShareEventSender(private val event: ShareEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackShare(event)
	}
}
