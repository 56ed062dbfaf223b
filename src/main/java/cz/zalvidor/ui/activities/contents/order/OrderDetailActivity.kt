/*
 * Shows one order's detail, loaded by the order id through `OrderDetailViewModel`. Each emission
 * is passed to `setupOrder` with this activity as the `IOrderScreen`, and the view model then
 * calls the screen methods here. Those methods only set views: `refresh` hides the paid and
 * partner sections, while the others fill and reveal their parts. Clicks on partner receipts and
 * payment confirmations start downloads through `DocumentDownloader`, and their errors go to
 * `onError`.
 */
package cz.zalvidor.ui.activities.contents.order

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.item.OrderItemAdapter
import app.order.partner.OrderPartnerAdapter
import app.util.DocumentDownloader
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB
import cz.zalvidor.domain.db_room.results.orders.Order
import cz.zalvidor.domain.db_room.results.orders.OrderItem
import cz.zalvidor.extensions.drawable
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.screens.contents.IOrderScreen
import cz.zalvidor.ui.view_models.contents.order.OrderDetailViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_order_detail.*

/**
 * One order of the orders feed: its date, payment state and method, what was paid, its partners and items
 * ([OrderDetailViewModel.setupOrder] fills the screen).
 */
class OrderDetailActivity : ABaseActivityVM<OrderDetailViewModel>(), IOrderScreen {

    companion object {
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"

        fun start(context: Context, order: Order) {
            // Only the order id travels in the intent; the rest is loaded again by id.
            IntentLauncher.startActivity(context, OrderDetailActivity::class.java, bundleOf(ARG_ORDER_ID to order.id))
        }
    }

    override val contentLayoutResId = R.layout.activity_order_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_ORDER_ID)

        // A missing extra reads as 0.
        val orderId = intent.getLongExtra(ARG_ORDER_ID, 0)
        // The id is formatted into the title as text.
        title = getString(R.string.order_detail_title, orderId.toString())

        rvOrderItems.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off on both lists.
        rvOrderItems.isNestedScrollingEnabled = false
        rvOrderPartners.layoutManager = LinearLayoutManager(this)
        rvOrderPartners.isNestedScrollingEnabled = false

        // Every emission runs `setupOrder` again, so the screen methods can be called more than
        // once per visit.
        model.getData(orderId).observe(this, Observer { model.setupOrder(this, it) })
    }

    override fun provideUpNavigationByActivity() = true

    override fun showOrderDetail(date: String, stateText: Int, stateIcon: Int, stateColor: Int, paymentMethod: String) {
        txtOrderDate.text = date
        txtOrderPaymentMethod.text = paymentMethod
        // A value of 0 means no text resource; the state view then keeps its previous text, while
        // color and icon are still set.
        if (stateText != 0) {
            txtOrderState.setText(stateText)
        }
        // `stateColor` is a color resource id resolved here, and `stateIcon` is a drawable
        // resource placed on the left.
        txtOrderState.setTextColor(ContextCompat.getColor(this, stateColor))
        txtOrderState.drawable(left = stateIcon)
    }

    override fun showVoucher(price: String, paymentMethodBy: String, usedCredits: Int) {
        containerOrderPaid.visibility = View.VISIBLE
        // Empty parts are dropped before joining. A price with no method gives just the price,
        // with no trailing space, and both present give "price method".
        txtOrderPaid.text = listOf(price, paymentMethodBy).filter { it.isNotEmpty() }.joinToString(" ")
        if (usedCredits > 0) {
            // The plural form is chosen by the credit count, which is also the formatted number.
            // For example, 5 credits picks the form for 5 and prints 5.
            txtOrderPaidCredits.text = resources.getQuantityString(R.plurals.dashboard_credits_amount, usedCredits, usedCredits)
            txtOrderPaidCredits.visibility = View.VISIBLE
        } else {
            txtOrderPaidCredits.visibility = View.GONE
        }
    }

    override fun showPartners(partners: List<OrderPartnerDB>) {
        // The partners section shows only when there is at least one partner.
        containerOrderPartners.visibility = if (partners.isEmpty()) View.GONE else View.VISIBLE
        // Each call creates a new adapter and subscribes to its click stream.
        rvOrderPartners.adapter = OrderPartnerAdapter(partners).also { adapter ->
            // a partner that issues a receipt offers it (OrderPartnerViewHolder)
            adapter.partnerReceiptClickObservable.filter { it.isReceipt }
                .watch({ DocumentDownloader.downloadReceipt(this, it.orderId, it.id) }, ::onError)
        }
    }

    override fun refresh() {
        // Hides the optional sections; `showVoucher` and `showPartners` make them visible again
        // when called.
        containerOrderPaid.visibility = View.GONE
        containerOrderPartners.visibility = View.GONE
    }

    override fun showUnpaidState(unsuccessful: Boolean) {
        // The same view shows either the unsuccessful or the waiting text, chosen by the flag.
        txtOrderUnpaid.setText(if (unsuccessful) R.string.order_state_unsuccessful else R.string.order_state_waiting)
        txtOrderUnpaid.visibility = View.VISIBLE
    }

    override fun showItems(items: List<OrderItem>, isPaid: Boolean) {
        // Counts and prices are always shown, but item actions only for a paid order; a payment
        // confirmation click downloads the document for that item's id.
        rvOrderItems.adapter = OrderItemAdapter(items, showCountValue = true, showActions = isPaid, showPrice = true).also { adapter ->
            adapter.onPaymentConfirmationClickObservable.watch({ DocumentDownloader.downloadPaymentConfirmation(this, it.id) }, ::onError)
        }
    }
}
