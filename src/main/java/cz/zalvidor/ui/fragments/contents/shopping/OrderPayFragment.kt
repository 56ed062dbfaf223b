/*
 * Shows an order's items and total, lets the user pick a payment method, and hands payment off to
 * a web gateway or a bank app. onViewCreated reads the order data from the arguments, fills the
 * payment selector from the order's allowed methods and asks the view model to load the order,
 * whose LiveData fills the item list and submit label. Submitting observes either a gateway URL or
 * a SPAYD string from the view model. Gateway results return through onActivityResult and, like
 * view model errors, end in paymentFinished, which logs analytics and notifies ShoppingActivity.
 */
package cz.zalvidor.ui.fragments.contents.shopping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.item.OrderItemAdapter
import app.payment.card.BankAppMethodItem
import app.payment.card.CardMethodItem
import app.res.LayoutIds
import app.resources.AppStrings as StringIds
import app.res.ViewIds
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.shopping.OrderPaymentEvent
import cz.zalvidor.domain.db_room.results.orders.Order
import cz.zalvidor.domain.enums.payment.PaymentMethodApi
import cz.zalvidor.domain.network.responses.payment.supply_variant.VariantSupplyDataItem
import cz.zalvidor.ui.activities.contents.shopping.BankAppActivity
import cz.zalvidor.ui.activities.contents.shopping.PaymentWebViewActivity
import cz.zalvidor.ui.activities.contents.shopping.ShoppingActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.view_models.contents.shopping.OrderPayViewModel
import cz.zalvidor.ui.views.shopping.PaymentView
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.MoneyWrapper
import icepick.State

class OrderPayFragment : ABaseFragmentVM<OrderPayViewModel>() {
    companion object {
        private val TAG = OrderPayFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        fun newInstance(orderData: ShoppingActivity.OrderData): OrderPayFragment {
            val fragment = OrderPayFragment()
            // This key must match the one passed to checkArgs and read in onViewCreated.
            fragment.arguments = bundleOf("ARG_ORDER_DATA" to orderData)

            return fragment
        }
    }

    /**
     * Rebuilt from orderData on each read, so reading it before onViewCreated assigns orderData
     * throws.
     */
    private val orderSuccessText: String
        get() = App.getString(StringIds.order_succes_number, this.orderData.orderId)

    /**
     * icepick keeps this across instance state; setupData sets it, and while it is null
     * logOrderPay skips the analytics event.
     */
    @JvmField
    @State
    var totalPrice: MoneyWrapper? = null

    private lateinit var orderData: ShoppingActivity.OrderData

    private val viewModel: OrderPayViewModel
        get() = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_shopping_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkArgs("ARG_ORDER_DATA")
        // Either non-null assertion throws if the arguments or the parcelable order data are
        // missing.
        orderData = arguments!!.getParcelable("ARG_ORDER_DATA")!!

        (activity as ShoppingActivity?)?.pageTitle?.let { setTitle(it) }

        requireView().findViewById<RecyclerView>(ViewIds.rvOrderItems).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderItems).isNestedScrollingEnabled = false

        requireView().findViewById<TextView>(ViewIds.txtShoppingFooter).text =
            HtmlCompat.fromHtml(getString(StringIds.shopping_footer), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod the links in the HTML footer would render but not respond to
        // taps.
        requireView().findViewById<TextView>(ViewIds.txtShoppingFooter).movementMethod =
            LinkMovementMethod.getInstance()

        setupPaymentMethods(orderData.paymentMethods)

        requireView().findViewById<Button>(ViewIds.btnSubmit).setOnClickListener { onSubmitClick() }

        viewModel.loadOrder(orderData.orderId)
        // Observing right after loadOrder still receives the result, because LiveData hands its
        // latest value to a new observer.
        viewModel.order.observe(this, ::setupData)
        viewModel.error.observe(this, ::onErrorPayment)
    }

    /**
     * An error is treated as a failed payment, so it also clears loading and reaches
     * ShoppingActivity with success false.
     */
    private fun onErrorPayment(e: Throwable) {
        setLoading(false)
        logError("onErrorPayment: ${baseActivity?.getErrorMessage(e)}", e)
        paymentFinished(false)
    }

    override fun onHomePressed() {
        activity?.finish()
    }

    private fun setupData(order: Order) {
        totalPrice = order.totalPrice

        requireView().findViewById<RecyclerView>(ViewIds.rvOrderItems).adapter =
            OrderItemAdapter(order.items, showCountValue = false, showActions = false, showPrice = true)

        // The button label embeds the formatted total, so it changes only once the order has
        // loaded.
        requireView().findViewById<Button>(ViewIds.btnSubmit).text =
            getString(StringIds.shopping_submit_buy, order.totalPrice.formatted)
    }

    /**
     * Each flag is true only when that method appears in the order's list; the selector shows only
     * the enabled ones.
     */
    private fun setupPaymentMethods(paymentMethods: List<PaymentMethodApi>) {
        val hasCard = VariantSupplyDataItem.hasPaymentMethod(paymentMethods, PaymentMethodApi.CARD)
        val hasWelvavio = VariantSupplyDataItem.hasPaymentMethod(paymentMethods, PaymentMethodApi.WELVAVIO)
        val hasBank = VariantSupplyDataItem.hasPaymentMethod(paymentMethods, PaymentMethodApi.BANK)

        requireView().findViewById<PaymentView>(ViewIds.viewPayment)
            .setAvailableMethods(hasCard, hasWelvavio, hasBank, null, false)
    }

    /**
     * Loading is switched on before dispatch; with no selection it is switched off again at once.
     */
    private fun onSubmitClick() {
        setLoading(true)

        val paymentItem = requireView().findViewById<PaymentView>(ViewIds.viewPayment).selectedPaymentItem

        when (paymentItem) {
            is CardMethodItem -> {
                payByCard()
            }
            is BankAppMethodItem -> {
                payByBankApp(paymentItem)
            }
            null -> setLoading(false)
        }
    }

    private fun payByCard() {
        log("pay by card")

        // Each URL the view model emits opens PaymentWebViewActivity; loading stays on until
        // onActivityResult or an error ends it.
        viewModel.gatewayUrl.observe(this, ::loadGatewayUrl)
    }

    private fun loadGatewayUrl(gatewayUrl: String) {
        activity?.let {
            PaymentWebViewActivity.start(it, gatewayUrl)
        }
    }

    private fun payByBankApp(bankAppMethodItem: BankAppMethodItem) {
        log("pay by bank app")

        viewModel.spayd.observe(this, { spayd ->
            showBankApp(spayd, bankAppMethodItem.data.bankAppPackage)
        })
    }

    /**
     * The host activity is finished straight after BankAppActivity starts, so this path never
     * calls paymentFinished here.
     */
    private fun showBankApp(spayd: String, bankAppPackage: String) {
        activity?.let {
            BankAppActivity.start(it, orderSuccessText, spayd, bankAppPackage)
            it.finish()
        }
    }

    private fun logOrderPay(success: Boolean) {
        // The local copy lets the null check smart-cast the mutable property for the event
        // constructor.
        val totalPrice = totalPrice
        val paymentMethod = view?.findViewById<PaymentView>(ViewIds.viewPayment)?.currentPaymentMethod

        if (paymentMethod != null && totalPrice != null) {
            analytics.logEvent(OrderPaymentEvent(success, orderData.orderId, paymentMethod.key, totalPrice))
        } else {
            logError("logOrderPay failed, because of null: method = $paymentMethod, totalPrice = $totalPrice")
        }
    }

    /**
     * Only request code 7 is handled: RESULT_OK reports success and RESULT_CANCELED failure to the
     * view model, whose returned LiveData then drives paymentFinished; other result codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            7 -> when (resultCode) {
                Activity.RESULT_OK -> viewModel.paymentFinished(true).observe(this, ::paymentFinished)
                Activity.RESULT_CANCELED -> viewModel.paymentFinished(false).observe(this, ::paymentFinished)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Logging happens first, while the view and its payment selector can still be read;
     * ShoppingActivity then gets the outcome and the success text built from the order id.
     */
    private fun paymentFinished(success: Boolean) {
        logOrderPay(success)

        setLoading(false)

        (activity as ShoppingActivity?)?.paymentFinished(success, orderSuccessText)
    }
}
