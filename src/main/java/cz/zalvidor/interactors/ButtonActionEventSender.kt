/*
 * Holds one ButtonActionEvent; applying it to any EventTracker calls that tracker's
 * trackButtonAction with the stored event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.actions.ButtonActionEvent

internal class ButtonActionEventSender(private val event: ButtonActionEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackButtonAction(event)
	}
}
