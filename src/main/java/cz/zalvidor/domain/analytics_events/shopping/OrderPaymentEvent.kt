/*
 * Analytics event "order_payment" with the order id, whether payment succeeded, the method and the
 * total price.
 */
package cz.zalvidor.domain.analytics_events.shopping

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import cz.zalvidor.utils.wrappers.MoneyWrapper

data class OrderPaymentEvent(
    val isSuccess: Boolean,
    val orderId: Long,
    val method: String,
    val totalPrice: MoneyWrapper,
) : ABaseEvent() {

    override val eventName: String
        get() = "order_payment"
}
