/*
 * Holds one FamilyButtonEvent; applying it to an EventTracker calls that tracker's
 * trackFamilyButton with the stored event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.FamilyButtonEvent

internal class FamilyButtonEventSender(private val event: FamilyButtonEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackFamilyButton(event)
	}
}
