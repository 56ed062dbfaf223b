package cz.zalvidor.ui.screens.contents

import cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB
import cz.zalvidor.domain.db_room.results.orders.OrderItem

/**
 * The order detail as OrderDetailViewModel.setupOrder fills it: the order's date, payment state and method, what was
 * paid (a paid order) or the unpaid state, its partners and items.
 */
interface IOrderScreen {

    /**
     * The state's text, icon and colour come as Int values. The payment method is already text.
     */
    fun showOrderDetail(date: String, stateText: Int, stateIcon: Int, stateColor: Int, paymentMethod: String)

    fun showVoucher(price: String, paymentMethodBy: String, usedCredits: Int)

    fun showPartners(partners: List<OrderPartnerDB>)

    fun refresh()

    /**
     * The order is unpaid; the flag tells whether the payment failed.
     */
    fun showUnpaidState(unsuccessful: Boolean)

    fun showItems(items: List<OrderItem>, isPaid: Boolean)
}
