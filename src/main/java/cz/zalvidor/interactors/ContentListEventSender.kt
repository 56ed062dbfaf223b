/*
 * Holds one ContentListEvent; invoking it with an EventTracker passes that event to
 * trackContentList.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.ContentListEvent

internal class ContentListEventSender(private val event: ContentListEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackContentList(event)
	}
}
