/*
 * Analytics event "voucher_apply" for a coupon code, its success, and a nullable premiseId.
 */
package cz.zalvidor.domain.analytics_events.actions

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class VoucherApplyEvent(
    val couponCode: String,
    val successful: Boolean,
    val premiseId: Long?,
    val isTestVoucher: Boolean = false,
) : ABaseEvent() {

    /**
     * code and isSuccess only alias couponCode and successful, and they take no part in equals.
     */
    val code: String
        get() = couponCode

    val isSuccess: Boolean
        get() = successful

    override val eventName: String
        get() = "voucher_apply"
}
