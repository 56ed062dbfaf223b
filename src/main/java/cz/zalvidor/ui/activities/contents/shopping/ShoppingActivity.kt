/*
 * Runs either one purchase or the payment of one existing order. The starting extras decide which
 * content fragment fills the container, and every content fragment is added under one tag so the
 * activity can find the current step. The public properties and getters hold the state of the
 * flow: the variant, the chosen delivery and the gift flag. showShopping moves the flow from the
 * delivery step to the purchase, and finishPayment moves it to the done or error screen. The two
 * companion start methods are the entry points; one fills the order extra, the other the product
 * extras.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.analytics_events.shopping.PurchaseEvent
import cz.zalvidor.domain.enums.payment.PaymentMethodApi
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.domain.models.DynamicShoppingData
import cz.zalvidor.domain.models.ProductDetailBundle
import cz.zalvidor.domain.network.requests.payment.DeliveryDataItem
import cz.zalvidor.domain.network.requests.payment.ReservationDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.ui.fragments.contents.shopping.OrderPayFragment
import cz.zalvidor.ui.fragments.contents.shopping.ShoppingDeliveryFragment
import cz.zalvidor.ui.fragments.contents.shopping.ShoppingDoneFragment
import cz.zalvidor.ui.fragments.contents.shopping.ShoppingErrorFragment
import cz.zalvidor.ui.fragments.contents.shopping.ShoppingFragment
import cz.zalvidor.ui.views.shopping.ProductInfoView
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * Intent extra keys. The product keys are filled only by the product start method, and the order
 * key only by the order start method.
 */
private const val ARG_PRODUCT_VARIANT_DATA = "arg_product_variant_data"
private const val ARG_ORDER_DATA = "arg_order_data"
private const val ARG_MERCHANT_NAME = "arg_merchant_name"
private const val ARG_FROM_SCREEN = "arg_from_screen"
private const val ARG_SPECIAL_TYPE = "arg_special_type"

/**
 * Every content fragment is added under this one tag, and replace leaves a single fragment in the
 * container, so a lookup by this tag finds the current step.
 */
private const val TAG_CONTENT = "shopping_content"

/**
 * The shopping screen: the product info with the item count on top and under it ShoppingFragment (a new purchase)
 * or OrderPayFragment (paying an existing order); the result of the payment replaces them (done / error). Goods that
 * are delivered first get their delivery (ShoppingDeliveryFragment), with ShoppingFragment on the back stack above it.
 */
class ShoppingActivity : ABaseActivity() {

    /** What is being bought: handed to ShoppingFragment. */
    @Parcelize
    class ProductVariantData(
        val supplyVariantData: SupplyVariantData,
        val productId: Long,
        val productCategory: String,
        val product: @RawValue ProductInfoView.ProductInfoData,
        val dynamicShoppingData: DynamicShoppingData?
    ) : Parcelable

    /** The order being paid: handed to OrderPayFragment. */
    @Parcelize
    class OrderData(
        val orderId: Long,
        val paymentMethods: List<PaymentMethodApi>
    ) : Parcelable

    /**
     * Read from the merchant name extra. The order start method sets no merchant name, so the
     * title stays null in that flow.
     */
    var pageTitle: String? = null
        private set

    // the delivery chosen for the purchase (none chosen: no delivery is sent and none shown)
    var deliveryDataItem: DeliveryDataItem? = null
    /**
     * Label, address and price of the chosen delivery. Because they live on the activity, they
     * outlive the step that chose them when showShopping replaces it.
     */
    var deliveryLabel: String? = null
    var deliveryAddress: String? = null
    var deliveryPrice: MoneyWrapper? = null

    /**
     * isReservation is true exactly when this list is non-null, even when the list is empty.
     */
    private var reservations: List<ReservationDataItem>? = null
    /**
     * Picks the voucher type that finishPayment hands to the done screen: GIFTED when true, UNUSED
     * otherwise.
     */
    private var boughtAsGift = false

    /**
     * Null in the order flow. getSupplyVariantData and showShopping may only be called while it is
     * set.
     */
    private var productVariantData: ProductVariantData? = null

    override fun getLayoutId(): Int = R.layout.activity_shopping

    override fun shouldShowHomeButton(): Boolean = true

    /**
     * The extras are read before super.onCreate because, on recreation, super.onCreate restores
     * the saved fragment, and that fragment may then ask the activity for this data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        productVariantData = intent.getParcelableExtra(ARG_PRODUCT_VARIANT_DATA)
        val orderData: OrderData? = intent.getParcelableExtra(ARG_ORDER_DATA)
        pageTitle = intent.getStringExtra(ARG_MERCHANT_NAME)

        super.onCreate(savedInstanceState)
        title = pageTitle

        // Local copy so the nullable property is smart-cast in the branches below.
        val productVariantData = productVariantData
        if (productVariantData != null) {
            getProductInfoView().setData(productVariantData.product, productVariantData.supplyVariantData.variantSupply)
        } else {
            // An order payment has no product to show, so the header is hidden.
            getProductInfoView().visibility = View.GONE
        }

        // Runs only on first creation. After a configuration change the fragment manager brings
        // back the tagged fragment, and adding another here would stack a second step.
        if (savedInstanceState == null) {
            val fragment = when {
                // Without product data the order extra must be present, otherwise the !! throws.
                // Example: a variant whose supply lists two deliveries starts at the delivery
                // step, while one with an empty delivery list goes straight to ShoppingFragment.
                productVariantData == null -> OrderPayFragment.newInstance(orderData!!)
                productVariantData.supplyVariantData.variantSupply.deliveries.isNotEmpty() -> ShoppingDeliveryFragment()
                else -> createShoppingFragment(productVariantData)
            }
            showFragment(fragment)
        }
    }

    /**
     * Source-screen and special-type extras that are missing or of the wrong type fall back to
     * UNKNOWN through the as? casts.
     */
    private fun createShoppingFragment(productVariantData: ProductVariantData) = ShoppingFragment.newInstance(
        productVariantData,
        intent.getSerializableExtra(ARG_FROM_SCREEN) as? SourceScreen ?: SourceScreen.UNKNOWN,
        intent.getSerializableExtra(ARG_SPECIAL_TYPE) as? PurchaseEvent.PurchaseSpecialType
            ?: PurchaseEvent.PurchaseSpecialType.UNKNOWN
    )

    /** The delivery is chosen: the purchase, the delivery step under it on the back stack. */
    fun showShopping() {
        // Needs productVariantData, so it is valid only in the purchase flow. The back stack entry
        // lets Back return to the delivery step. commitAllowingStateLoss commits even after the
        // state was saved, but the step is then lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, createShoppingFragment(productVariantData!!), TAG_CONTENT)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // PaymentWebViewActivity and GiftWrappingActivity are started by this activity: the fragment handles their result
        supportFragmentManager.findFragmentByTag(TAG_CONTENT)?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    // the location permission and errors of the delivery step's pickup premises
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Whatever fragment is current gets the result, even if it is not the one that asked.
        supportFragmentManager.findFragmentByTag(TAG_CONTENT)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onError(throwable: Throwable) {
        // The delivery step gets the first say and returns true when it handled the error, which
        // skips the base handling. For any other step the as? cast yields null, null == true is
        // false, and the base class handles the error.
        if ((supportFragmentManager.findFragmentByTag(TAG_CONTENT) as? ShoppingDeliveryFragment)?.handleError(throwable) == true) return
        super.onError(throwable)
    }

    fun getProductInfoView(): ProductInfoView = findViewById(R.id.viewProductInfo)

    /**
     * Throws in the order flow, where no variant data exists.
     */
    fun getSupplyVariantData(): SupplyVariantData = productVariantData!!.supplyVariantData

    fun isReservation(): Boolean = reservations != null

    fun getReservations(): List<ReservationDataItem>? = reservations

    fun setBoughtAsGift(boughtAsGift: Boolean) {
        this.boughtAsGift = boughtAsGift
    }

    /**
     * Undoes the hiding done in finishPayment; the header comes back only in the purchase flow.
     */
    fun beforePopBackStack() {
        getProductInfoView().visibility = if (productVariantData != null) View.VISIBLE else View.GONE
    }

    /** The purchase ended: shows the done screen (with the bought vouchers) or the error screen. */
    fun finishPayment(success: Boolean, productName: String) {
        // The result screens show no product header.
        getProductInfoView().visibility = View.GONE

        if (success) {
            // Added without a back stack entry, so the result replaces the current step instead of
            // stacking on top of it.
            showFragment(ShoppingDoneFragment.newInstance(productName, if (boughtAsGift) VoucherType.GIFTED else VoucherType.UNUSED))
        } else {
            showFragment(ShoppingErrorFragment.newInstance(productName))
        }
    }

    /** The payment of an order ended. */
    fun paymentFinished(success: Boolean, message: String) {
        finishPayment(success, message)
    }

    /**
     * A plain replace with no back stack entry, used for the first step and for the result
     * screens. Like showShopping, it commits even after the state has been saved.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, TAG_CONTENT)
            .commitAllowingStateLoss()
    }

    companion object {

        /** Pays an existing order. */
        fun start(context: Context, orderId: Long, paymentMethods: ArrayList<PaymentMethodApi>) {
            // Only the order extra is set, so onCreate hides the header, opens OrderPayFragment
            // and leaves the title null.
            IntentLauncher.startActivity(context, ShoppingActivity::class.java,
                bundleOf(ARG_ORDER_DATA to OrderData(orderId, paymentMethods)))
        }

        /** Buys the variant whose supply was loaded. */
        fun start(
            context: Context,
            supplyVariantData: SupplyVariantData,
            productDetailBundle: ProductDetailBundle,
            shoppingDynamicData: DynamicShoppingData?,
            merchantName: String = "",
            specialType: PurchaseEvent.PurchaseSpecialType
        ) {
            // Gathers what ShoppingFragment needs from the product detail into one parcelable.
            val productVariantData = ProductVariantData(
                supplyVariantData,
                productDetailBundle.productId,
                productDetailBundle.category,
                productDetailBundle.productInfoData,
                shoppingDynamicData
            )
            // The source screen and special type travel as separate extras and are read back in
            // createShoppingFragment.
            val args = bundleOf(
                ARG_PRODUCT_VARIANT_DATA to productVariantData,
                ARG_MERCHANT_NAME to merchantName,
                ARG_FROM_SCREEN to productDetailBundle.fromScreen,
                ARG_SPECIAL_TYPE to specialType
            )
            IntentLauncher.startActivity(context, ShoppingActivity::class.java, args)
        }

        /**
         * Same as start, using the default merchant name.
         */
        fun startActivity(
            context: Context,
            dataPrice: SupplyVariantData,
            dataBundle: ProductDetailBundle,
            shopData: DynamicShoppingData,
            purchaseType: PurchaseEvent.PurchaseSpecialType
        ) {
            start(context, dataPrice, dataBundle, shopData, specialType = purchaseType)
        }
    }
}
