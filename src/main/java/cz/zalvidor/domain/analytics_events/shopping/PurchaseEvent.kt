/*
 * Analytics event "purchase" for one purchase: its success, an optional token, the method, the
 * item with its unit price and count, the total and discounted total, the gift and gift-wrapping
 * amounts, and the special type. Every value is a constructor property, so all of them take part
 * in equals and hashCode.
 */
package cz.zalvidor.domain.analytics_events.shopping

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import cz.zalvidor.utils.wrappers.MoneyWrapper

data class PurchaseEvent(
    val isSuccess: Boolean,
    val token: String?,
    val method: String,
    val itemId: Long,
    val itemName: String,
    val itemCategory: String,
    val itemPrice: MoneyWrapper,
    val itemCount: Int,
    val totalPrice: MoneyWrapper,
    val discountedTotalPrice: MoneyWrapper,
    val giftAmount: Int,
    val giftWrappingAmount: Int,
    val purchaseSpecialType: PurchaseSpecialType,
) : ABaseEvent() {

    override val eventName: String
        get() = "purchase"

    // The kind of term or offer the purchase was made for
    enum class PurchaseSpecialType {
        DEFAULT,
        DYNAMIC_TERM,
        DYNAMIC_OPEN_TERM,
        LOCAL_ONLINE_TERM,
        UNKNOWN,
    }
}
