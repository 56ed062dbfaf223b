/*
 * Holds one ValvaTroEvent and, when invoked with an EventTracker, passes it on to trackValvaTro.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.actions.ValvaTroEvent

internal class ValvaTroEventSender(private val event: ValvaTroEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackValvaTro(event)
	}
}
