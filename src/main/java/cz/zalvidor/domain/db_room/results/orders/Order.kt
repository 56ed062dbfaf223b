/*
 * Holds an order loaded from the Room database with its items and partners, and derives its
 * payment state from the paid time and the method bit mask.
 */
package cz.zalvidor.domain.db_room.results.orders

import cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB
import cz.zalvidor.domain.enums.orders.OrderMethod
import cz.zalvidor.domain.enums.orders.PaymentState
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

data class Order(
    var id: Long,
    var method: Long,
    var confirmedTime: DateWrapper,
    var paidTime: DateWrapper?,
    var canceled: Boolean,
    var partiallyCanceled: Boolean,
    var usedCredits: Int,
    var totalPrice: MoneyWrapper,
    var items: List<OrderItem>,
    var partners: List<OrderPartnerDB>
) {

    /**
     * A set paidTime wins over the method, so a paid bank order reads PAID rather than WAITING.
     */
    val paymentState: PaymentState
        get() = if (paidTime != null) {
            PaymentState.PAID
        } else {
            // Any extra bits in method are ignored, so an unpaid order whose mask includes BANK's
            // bits is WAITING.
            if (isPaymentMethod(OrderMethod.BANK)) {
                PaymentState.WAITING
            } else
                PaymentState.UNSUCCESSFUL
        }

    // method is a bit mask of OrderMethod keys
    fun isPaymentMethod(wantedMethod: OrderMethod): Boolean =
        (method and wantedMethod.key) == wantedMethod.key
}
