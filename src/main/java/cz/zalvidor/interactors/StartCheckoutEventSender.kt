/*
 * Wraps one StartCheckoutEvent as a function that, given an EventTracker, reports it through
 * trackStartCheckout.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.shopping.StartCheckoutEvent

internal class StartCheckoutEventSender(private val event: StartCheckoutEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackStartCheckout(event)
	}
}
