/*
 * Holds a PaymentFailedEvent and, once invoked with an EventTracker, passes it to
 * trackPaymentFailed, so tracking waits until a tracker is supplied.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.shopping.PaymentFailedEvent

internal class PaymentFailedCallback(private val event: PaymentFailedEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackPaymentFailed(event)
	}
}
