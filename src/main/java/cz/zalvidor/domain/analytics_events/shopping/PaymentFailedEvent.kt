/*
 * Analytics event "payment_failed" with the user and item ids, the payment method and the failure
 * message.
 */
package cz.zalvidor.domain.analytics_events.shopping

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class PaymentFailedEvent(
    val userId: Long,
    val method: String,
    val itemId: Long,
    val message: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "payment_failed"
}
