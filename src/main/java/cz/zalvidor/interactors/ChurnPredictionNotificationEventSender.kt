/*
 * Holds one ChurnPredictionNotificationEvent, fixed at construction; each call with an
 * EventTracker passes it to that tracker's trackChurnPredictionNotification.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.notifications.ChurnPredictionNotificationEvent

internal class ChurnPredictionNotificationEventSender(private val event: ChurnPredictionNotificationEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackChurnPredictionNotification(event)
	}
}
