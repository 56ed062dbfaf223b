/*
 * View contract for an orders screen. It receives order and partner lists and loading state, and
 * opens an order detail, a voucher or a refresh when asked.
 */
package app.orders.view

import cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB
import cz.zalvidor.domain.db_room.results.orders.OrderItem

interface IOrdersScreen {
	/**
	 * isLoadingMoreShown comes with each list so the screen can show or hide its load-more
	 * indicator.
	 */
	fun showItems(items: List<OrderItem>, isLoadingMoreShown: Boolean)

	fun showOrderDetail(orderId: String, purchaseType: Int, orderDate: Int, orderStatus: Int, itemName: String)

	fun showVoucher(selectedItemVoucherCode: String, selectedItemName: String, selectedItemId: Int)

	fun showPartners(partners: List<OrderPartnerDB>)

	fun setLoading(isLoading: Boolean)

	fun refresh()
}
