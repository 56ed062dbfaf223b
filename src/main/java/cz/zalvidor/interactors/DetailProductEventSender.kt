/*
 * Holds one DetailProductEvent; applying it to any EventTracker calls trackDetailProduct with the
 * stored event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.DetailProductEvent

internal class DetailProductEventSender(private val event: DetailProductEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackDetailProduct(event)
	}
}
