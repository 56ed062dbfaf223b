/*
 * Holds an OrderPaymentEvent and, once invoked with an EventTracker, passes it to
 * trackOrderPayment, so tracking waits for a tracker.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.shopping.OrderPaymentEvent

internal class OrderPaymentCallback(private val event: OrderPaymentEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackOrderPayment(event)
	}
}
