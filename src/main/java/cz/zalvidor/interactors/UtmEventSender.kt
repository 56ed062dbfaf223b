/*
 * Holds one UtmEvent and, when invoked with an EventTracker, passes it to trackUtm.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.deeplink.UtmEvent

internal class UtmEventSender(private val event: UtmEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackUtm(event)
	}
}
