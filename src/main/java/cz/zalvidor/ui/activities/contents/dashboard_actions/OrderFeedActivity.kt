/*
 * Shows the user's orders in one list split into an unfinished and a finished section, each fed by
 * its own LiveData from the view model. onCreate wires the adapter, swipe-to-refresh and both
 * observers. Each emission replaces one section's items and switches between the list and the
 * empty-data container. A swipe or the refresh menu item reruns model.loadData. Tapping an order
 * opens its detail, while paying, offered only for unfinished orders, first loads the order's
 * payment methods and then opens shopping with them.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.items.LayoutItem
import app.order.mapping.OrderItem
import app.res.LayoutIds
import app.res.MenuIds
import app.res.ViewIds
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import cz.zalvidor.domain.db_room.results.orders.Order
import cz.zalvidor.domain.enums.payment.PaymentMethodApi
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.activities.contents.order.OrderDetailActivity
import cz.zalvidor.ui.activities.contents.shopping.ShoppingActivity
import app.campaign.OrderPayementViewModel
import cz.zalvidor.ui.view_models.contents.order.OrderFeedViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_order_feed.*

class OrderFeedActivity : ABaseActivityVM<OrderFeedViewModel>() {

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var orderPaymentViewModel: OrderPayementViewModel

    private val sectionUnfinished by lazy { Section(LayoutItem(LayoutIds.item_order_unfinished_header)) }
    private val sectionFinished by lazy { Section(LayoutItem(LayoutIds.item_order_finished_header)) }

    override val contentLayoutResId = LayoutIds.activity_order_feed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        orderPaymentViewModel = getViewModel(OrderPayementViewModel::class.java)

        setLoading(true)

        // With this set, a section with no orders also hides its header item.
        sectionUnfinished.setHideWhenEmpty(true)
        sectionFinished.setHideWhenEmpty(true)

        // Add sections to adapter set
        groupAdapter.addAll(listOf(sectionUnfinished, sectionFinished))

        rvOrderFeed.setHasFixedSize(false)
        rvOrderFeed.layoutManager = LinearLayoutManager(this)
        rvOrderFeed.isNestedScrollingEnabled = false
        rvOrderFeed.adapter = groupAdapter

        // Passes true so that only the swipe spinner shows, not the base-class loading indicator
        // on top of it.
        viewSwipeRefresh.setOnRefreshListener { loadData(true) }

        // Observers registered after this call still receive the latest value the LiveData holds.
        model.loadData()

        // Rerender finished orders
        model.finished.observe(this, Observer(::setFinishedOrders))
        // Rerender unfinished orders
        model.unfinished.observe(this, Observer(::setUnfinishedOrders))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(MenuIds.menu_feed, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish(); true
        }

        // A menu refresh has no swipe spinner, so it passes false to show the full loading
        // indicator.
        ViewIds.menu_refresh -> {
            loadData(false); true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun loadData(fromSwipe: Boolean) {
        setLoading(true, !fromSwipe)
        model.loadData()
    }

    // Routes every one-argument call, including the base class's, through the two-argument version
    // with visible true, so ending a load also stops the swipe spinner.
    override fun setLoading(isLoading: Boolean) {
        setLoading(isLoading, true)
    }

    // With visible false the base indicator is left alone. On isLoading false the swipe spinner is
    // cleared whatever visible is, posted to the view's queue, and the ?. calls skip it when the
    // view is null.
    private fun setLoading(isLoading: Boolean, visible: Boolean) {
        if (visible) {
            super.setLoading(isLoading)
        }

        if (!isLoading) {
            viewSwipeRefresh?.post { viewSwipeRefresh?.isRefreshing = false }
        }
    }

    /**
     * Set unfinished orders to adapter
     */
    private fun setUnfinishedOrders(orders: List<Order>) {
        log("set unfinished orders " + orders.size)

        // Scrolls to the top only when the section goes from empty to non-empty, e.g. 0 to 2
        // orders, not 1 to 3.
        if (sectionUnfinished.itemCount == 0 && orders.isNotEmpty()) {
            rvOrderFeed.smoothScrollToPosition(0)
        }

        // Unfinished items get both the open and the pay handler, and Section.update diffs them
        // against the current items.
        sectionUnfinished.update(orders.map { OrderItem(it, ::onOrderClicked, ::onOrderPayClicked) })
        updateViewsVisibility()
    }

    /**
     * Set finished orders to adapter
     */
    private fun setFinishedOrders(orders: List<Order>) {
        log("set finished orders " + orders.size)

        // A null pay handler is passed, so finished orders get no pay action.
        sectionFinished.update(orders.map { OrderItem(it, this::onOrderClicked, null) })
        updateViewsVisibility()
    }

    /**
     * Shows the empty data layout instead of the list when both sections are empty
     */
    private fun updateViewsVisibility() {
        // True only when both sections are empty, e.g. 0 unfinished and 3 finished still shows the
        // list.
        val show = sectionUnfinished.itemCount == 0 && sectionFinished.itemCount == 0

        viewSwipeRefresh.visibility = when (show) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        containerEmptyData.visibility = when (show) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    //region Navigation actions

    /**
     * Open order detail
     */
    private fun onOrderClicked(order: Order) {
        OrderDetailActivity.start(this, order)
    }

    private fun onOrderPayClicked(order: Order) {
        setLoading(true)

        // Payment starts only once the methods for this order id arrive, and the observer is bound
        // to this activity's lifecycle.
        orderPaymentViewModel.loadOrderPaymentMethods(order.id).observe(this, Observer<List<PaymentMethodApi>> { paymentMethods ->
            startOrderPayment(order.id, paymentMethods)
        })
    }

    /**
     * Open shopping to pay the order
     */
    private fun startOrderPayment(orderId: Long, paymentMethods: List<PaymentMethodApi>) {
        // Clears the indicator set when pay was tapped, then hands the methods over as an
        // ArrayList.
        setLoading(false)
        ShoppingActivity.start(this, orderId, ArrayList(paymentMethods))
    }

    //endregion

    override fun provideUpNavigationByActivity() = true

    companion object {

        fun start(context: Context) {
            IntentLauncher.startActivity(context, OrderFeedActivity::class.java)
        }
    }
}
