/*
 * Converts an order partner from the network response into its database entity, linked to the
 * given order id.
 */
package cz.zalvidor.domain.network.responses.orders

import cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB

data class OrderPartnerDataItem(
        private val id: Long,
        private val name: String?,
        private val email: String?,
        private val receipt: Boolean
) {

    fun createOrderPartnerDB(orderId: Long): OrderPartnerDB {
        // A null name or email becomes an empty string.
        val nameStr = name ?: ""
        val emailStr = email ?: ""
        return OrderPartnerDB(id, orderId, nameStr, emailStr, receipt)
    }

}
