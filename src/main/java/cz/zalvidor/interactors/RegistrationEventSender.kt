/*
 * Holds one RegistrationEvent and, when invoked with an EventTracker, passes it on to
 * trackRegistration.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.user.RegistrationEvent

internal class RegistrationEventSender(private val event: RegistrationEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackRegistration(event)
	}
}
