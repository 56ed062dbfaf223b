/*
 * Holds one FlashNewsEvent; applying it to an EventTracker calls trackFlashNews with the stored
 * event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.notifications.FlashNewsEvent

internal class FlashNewsEventSender(private val event: FlashNewsEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackFlashNews(event)
	}
}
