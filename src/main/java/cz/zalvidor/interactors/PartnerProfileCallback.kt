/*
 * Holds a PartnerProfileEvent and, once invoked with an EventTracker, passes it to
 * trackPartnerProfile, so tracking waits until a tracker is supplied.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.PartnerProfileEvent

internal class PartnerProfileCallback(private val event: PartnerProfileEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackPartnerProfile(event)
	}
}
