/*
 * Wraps one DetailVoucherEvent as a function; invoking it with an EventTracker calls
 * trackDetailVoucher with that event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.DetailVoucherEvent

internal class DetailVoucherEventSender(private val event: DetailVoucherEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackDetailVoucher(event)
	}
}
