/*
 * Wraps one PurchaseSourceEvent as a function that hands it to trackPurchaseSource on whichever
 * EventTracker it is invoked with.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.shopping.PurchaseSourceEvent

internal class PurchaseSourceEventSender(private val event: PurchaseSourceEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackPurchaseSource(event)
	}
}
