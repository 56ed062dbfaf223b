/*
 * Holds one ScreenEvent and, when invoked with an EventTracker, passes it to trackScreen.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.ScreenEvent

internal class ScreenEventSender(private val event: ScreenEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackScreen(event)
	}
}
