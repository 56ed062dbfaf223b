/*
 * Analytics event "detail_voucher" with the product's id and name and the voucher type.
 */
package cz.zalvidor.domain.analytics_events.content

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class DetailVoucherEvent(
    val productId: Long,
    val productName: String,
    val voucherType: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "detail_voucher"
}
