/*
 * Wraps one BankAppPaymentEvent as a function; calling it with an EventTracker invokes
 * trackBankAppPayment with that event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.shopping.BankAppPaymentEvent

internal class BankAppPaymentEventSender(private val event: BankAppPaymentEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackBankAppPayment(event)
	}
}
