/*
 * Each bind reads every field from the held Order and resets both click listeners, so a recycled
 * row shows only this order; the order id is also the item id.
 */
package app.order.mapping

import android.view.View
import app.res.LayoutIds
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.orders.Order
import cz.zalvidor.domain.enums.orders.PaymentState
import kotlinx.android.synthetic.main.item_order.*

/**
 * One order in the orders feed: its number, date, price and payment state. A click opens it; [onPayClick], when
 * given, shows the pay button of an order that is not paid yet.
 */
class OrderItem(
    private val order: Order,
    private val onClick: (Order) -> Unit,
    private val onPayClick: ((Order) -> Unit)?
) : BaseGroupieItem(order.id) {

    override fun getLayout() = LayoutIds.item_order

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.containerView.context

        viewHolder.txtOrderNumber.text = context.getString(R.string.order_detail_title, order.id.toString())
        viewHolder.txtOrderDate.text = order.confirmedTime.formatDateTime()
        viewHolder.txtOrderPrice.text = order.totalPrice.format()
        // An exhaustive when over PaymentState, so a new enum constant stops the build here until
        // it gets a text; UNKNOWN shows an empty label.
        viewHolder.txtOrderState.text = when (order.paymentState) {
            PaymentState.PAID -> context.getString(R.string.order_state_paid)
            PaymentState.WAITING -> context.getString(R.string.order_state_waiting)
            PaymentState.UNSUCCESSFUL -> context.getString(R.string.order_state_unsuccessful)
            PaymentState.UNKNOWN -> ""
        }

        val onPay = onPayClick
        // With a pay callback, WAITING, UNSUCCESSFUL or UNKNOWN shows the button; PAID, or no
        // callback, hides it.
        viewHolder.btnOrderPay.visibility = if (onPay != null && order.paymentState != PaymentState.PAID) View.VISIBLE else View.GONE
        // Set even when the button is hidden; with no callback a click does nothing.
        viewHolder.btnOrderPay.setOnClickListener { onPay?.invoke(order) }

        viewHolder.containerView.setOnClickListener { onClick(order) }
    }
}
