/*
 * Wraps one AddToCartEvent as a function; invoking it with an EventTracker calls trackAddToCart
 * with that event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.shopping.AddToCartEvent

internal class AddToCartEventSender(private val event: AddToCartEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackAddToCart(event)
	}
}
