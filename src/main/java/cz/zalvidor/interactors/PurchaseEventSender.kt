/*
 * Wraps one PurchaseEvent as a function that hands it to the EventTracker's trackPurchase whenever
 * it is invoked.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.shopping.PurchaseEvent

internal class PurchaseEventSender(private val event: PurchaseEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackPurchase(event)
	}
}
