/*
 * Analytics event "start_checkout" with the item's id, name, category, count and price, the total
 * price, the method string, the special purchase type and an optional token.
 */
package cz.zalvidor.domain.analytics_events.shopping

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import cz.zalvidor.utils.wrappers.MoneyWrapper

data class StartCheckoutEvent(
    val token: String?,
    val itemId: Long,
    val itemName: String,
    val itemCategory: String,
    val itemCount: Int,
    val itemPrice: MoneyWrapper,
    val totalPrice: MoneyWrapper,
    val method: String,
    val purchaseSpecialType: PurchaseEvent.PurchaseSpecialType,
) : ABaseEvent() {

    override val eventName: String
        get() = "start_checkout"
}
