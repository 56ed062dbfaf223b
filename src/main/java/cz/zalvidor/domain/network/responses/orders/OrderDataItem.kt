/*
 * Converts an order from the API into its OrderDB row; items and partners stay on this object and
 * are not part of the row.
 */
package cz.zalvidor.domain.network.responses.orders

import cz.zalvidor.domain.db_room.entities.orders.OrderDB
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * An order of the user; [method] is a bit mask of OrderMethod keys.
 */
data class OrderDataItem(
        val id: Long,
        private val method: Long,
        private val confirmedTime: DateWrapper,
        private val paidTime: DateWrapper?,
        val canceled: Boolean,
        private val partiallyCanceled: Boolean,
        private val usedCredits: Int,
        private val totalPrice: MoneyWrapper,
        val items: List<OrderItemDataItem>,
        val partners: List<OrderPartnerDataItem>
) {

    /**
     * The fields go into OrderDB by position, so their order must match its constructor, and the
     * times and price keep their wrapper types.
     */
    fun createOrderDB(): OrderDB {
        return OrderDB(id, method, confirmedTime, paidTime, canceled, partiallyCanceled, usedCredits, totalPrice)
    }
}
