/*
 * Analytics event "add_to_cart" with the item's id, name and category and its price as a
 * MoneyWrapper.
 */
package cz.zalvidor.domain.analytics_events.shopping

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import cz.zalvidor.utils.wrappers.MoneyWrapper

data class AddToCartEvent(
    val id: Long,
    val itemPrice: MoneyWrapper,
    val itemName: String,
    val itemCategory: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "add_to_cart"
}
