/*
 * Wraps one VoucherApplyEvent as a function that, given an EventTracker, reports it through
 * trackVoucherApply.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.actions.VoucherApplyEvent

internal class VoucherApplyEventSender(private val event: VoucherApplyEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackVoucherApply(event)
	}
}
