/*
 * Holds a GemRegisterEvent and, once invoked with an EventTracker, hands it to trackGemRegister,
 * so tracking waits until a tracker is supplied.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.gems.GemRegisterEvent

internal class GemRegisterCallback(private val event: GemRegisterEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackGemRegister(event)
	}
}
