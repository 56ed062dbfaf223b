/*
 * Analytics event "voucher_refundation" for a voucher by hash, with its success and an optional
 * errorMessage.
 */
package cz.zalvidor.domain.analytics_events.actions

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class VoucherRefundationEvent(
    val hash: String,
    val isSuccess: Boolean,
    val errorMessage: String?,
) : ABaseEvent() {

    override val eventName: String
        get() = "voucher_refundation"
}
