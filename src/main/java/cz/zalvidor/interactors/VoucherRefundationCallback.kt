package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.actions.VoucherRefundationEvent

/**
 * Holds a VoucherRefundationEvent and, once invoked with an EventTracker, passes it to
 * trackVoucherRefundation, so tracking waits until a tracker is supplied.
 */
internal class VoucherRefundationCallback(private val event: VoucherRefundationEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackVoucherRefundation(event)
	}
}
