/*
 * Runs the checkout screen for one product variant, hosted by ShoppingActivity. Arguments supply
 * the variant data. Each change to item count, gifts or credit use asks ShoppingViewModel for new
 * price info, and setPriceInfo stores that in priceInfo and updates the views. On submit the
 * fragment builds a PaymentRequest and sends it to one of several paths: credits, one-off or
 * recurring card, Welvavio or bank app. Results come back through LiveData observers, SDK
 * callbacks and onActivityResult, and most of them end in paymentFinished, which logs analytics
 * and hands the outcome to the host activity. Several helpers dereference priceInfo with !!, so
 * they need setupSupplyVariant to have run first, which onViewCreated does before any submit is
 * possible.
 */
package cz.zalvidor.ui.fragments.contents.shopping

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.text.parseAsHtml
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import app.util.DeviceIdHelper
import app.rx.RxTimers
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.analytics_events.shopping.PaymentFailedEvent
import cz.zalvidor.domain.analytics_events.shopping.PurchaseEvent
import cz.zalvidor.domain.analytics_events.shopping.PurchaseSourceEvent
import cz.zalvidor.domain.analytics_events.shopping.StartCheckoutEvent
import cz.zalvidor.domain.enums.payment.PaymentMethodApi
import cz.zalvidor.domain.models.DynamicShoppingData
import cz.zalvidor.domain.models.WelvavioPayloadWrapper
import cz.zalvidor.domain.network.requests.payment.BillingDataItem
import cz.zalvidor.domain.network.requests.payment.GiftWrappingDeliveryDataItem
import cz.zalvidor.domain.network.requests.payment.PaymentAddressDataItem
import cz.zalvidor.domain.network.requests.payment.PaymentRequest
import cz.zalvidor.domain.network.requests.payment.UserAddressDataItem
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.domain.network.responses.payment.common.PriceInfoDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.RecurringCardDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyVariantData
import cz.zalvidor.domain.network.responses.payment.supply_variant.VariantSupplyDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.VariantSupplyGiftWrappingDataItem
import cz.zalvidor.exceptions.PaymentInProgressException
import cz.zalvidor.exceptions.PriceNotEqualException
import cz.zalvidor.ui.activities.contents.shopping.BankAppActivity
import cz.zalvidor.ui.activities.contents.shopping.PaymentWebViewActivity
import cz.zalvidor.ui.activities.contents.shopping.ShoppingActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.fragments.dialogs.AddressRemoveDialog
import app.payment.card.BankAppMethodItem
import app.payment.card.CardMethodItem
import cz.zalvidor.ui.groupie.items.shopping.payment.WelvavioMethodItem
import app.campaign.UserAddressViewModel
import cz.zalvidor.ui.view_models.contents.shopping.ShoppingViewModel
import cz.zalvidor.ui.views.shopping.CountStepperView
import cz.zalvidor.ui.views.shopping.PaymentView
import cz.zalvidor.ui.views.shopping.ProductInfoView
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.DialogUtils
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.ViewUtils
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper
import cz.welvavio.sdk.CheckRunningException
import cz.welvavio.sdk.Welvavio
import cz.welvavio.sdk.WelvavioCheckCallback
import kotlinx.android.synthetic.main.fragment_shopping.*
import java.math.BigDecimal

/**
 * Bundle keys written by newInstance. Only the product variant data is required, through checkArgs
 * in onCreate; the other two fall back to UNKNOWN when missing or of the wrong type.
 */
private const val ARG_PRODUCT_VARIANT_DATA = "ARG_PRODUCT_VARIANT_DATA"
private const val ARG_ANALYTICS_FROM_SCREEN = "ARG_ANALYTICS_FROM_SCREEN"
private const val ARG_PURCHASE_SPECIAL_TYPE = "ARG_PURCHASE_SPECIAL_TYPE"

/**
 * Request codes matched in onActivityResult. A result with the web view code ends the card
 * payment, and a result with the gift wrapping code carries the EXTRA_GIFT_WRAPPING_* extras.
 */
private const val REQUEST_CODE_PAYMENT_WEBVIEW = 7
private const val REQUEST_CODE_GIFT_WRAPPING = 8

/**
 * The ShoppingViewModel reached through model from the base class does the network work and
 * exposes its results and errors as LiveData.
 */
class ShoppingFragment : ABaseFragmentVM<ShoppingViewModel>() {

  /**
   * Borrowed from the host activity in onViewCreated. Every item count read goes through it, so
   * nothing may use it before the view exists.
   */
  private lateinit var productInfoView: ProductInfoView
  private lateinit var userAddressViewModel: UserAddressViewModel

  /**
   * Read from arguments in onCreate and never reassigned; supplies ids, names and the supply
   * variant for requests and analytics.
   */
  private lateinit var productVariantData: ShoppingActivity.ProductVariantData
  /**
   * Null until the first setPriceInfo, then replaced on every price refresh. Methods that use !!
   * on it require at least one refresh to have arrived.
   */
  private var priceInfo: PriceInfoDataItem? = null

  /**
   * Copied from the variant supply. Together with credit use and the payment method, it decides
   * whether the EET footer shows.
   */
  private var eetIncluded = false
  private var welvavio: Welvavio? = null

  /**
   * Public JVM field. onSaveInstanceState fills it from the gifts view, and setGiftWrapping passes
   * it to viewGifts.setData.
   */
  @JvmField
  var giftCount = 0
  /**
   * Last gift wrapping configuration passed to setGiftWrapping.
   */
  private var giftWrapping: VariantSupplyGiftWrappingDataItem? = null


  //region HELPERS

  private fun canBeUsedOnlyCredits(): Boolean {
    // True only when credits are checked and the discounted total is exactly zero. For example, a
    // total of 300 with 300 credits gives a discounted total of 0, so the result is true and
    // onSubmitClick skips the payment methods.
    if (isUseCreditsChecked()) {
      val usedCredits = priceInfo!!.discountedTotalPrice
      if (!usedCredits.isZero()) {
        return false
      }

      return true
    }

    return false
  }

  /**
   * Every call makes a new token from DeviceIdHelper.generateUuid, so each submit and each
   * accepted Welvavio check sends a distinct request. Variant, item count, gift count and gift
   * wrapping are always included; the other parts are added only when their conditions hold.
   */
  private fun createPaymentRequestBuilder(): PaymentRequest.Builder {
    val builder = PaymentRequest.Builder(DeviceIdHelper.generateUuid(), getVariantId(), getItemCount(), getGiftAmount())
        .withGiftWrappingData(getGiftWrappingData())

    // With no price info yet, billing data is left out rather than failing.
    priceInfo?.let {
      if (it.isBillingRequired) {
        // Billing fields come from the billing view as they are; onSubmitClick validates them
        // beforehand through isValidBillingAddress.
        val data = viewBillingAddress.getData()

        val addressDataItem = PaymentAddressDataItem(
            data.addressId, data.street, data.city, data.zipCode,
            data.countryIso, data.companyName, data.ic, data.dic
        )
        val billingDataItem = BillingDataItem(data.name, addressDataItem, data.countryIso)
        builder.withBillingData(billingDataItem)
      }
    }

    (activity as? ShoppingActivity)?.let {
      if (it.isReservation()) {
        // The host must return non-null reservations whenever isReservation is true, or the !!
        // throws.
        builder.withReservation(it.getReservations()!!)
      }

      builder.withDelivery(it.deliveryDataItem)
    }

    // Holiday allowance interest is sent only when the build flag is on and this variant supply
    // offers it, which are the same two conditions setSupplyVariantData uses to show the view.
    if (BuildConfigWrapper.isEnabled() && getSupplyVariantData().variantSupply.holidayAllowanceAvailable) {
      builder.withInterestedInHolidayAllowance(viewHolidayAllowance.interestedInHolidayAllowance)
    }

    builder.withDynamicShoppingData(getDynamicShoppingData())

    return builder
  }

  /**
   * Returns the discounted total when credits are used and the full total otherwise. It returns
   * zero instead of throwing when priceInfo or the payment view is missing, so analytics logging
   * can run after the view is gone.
   */
  private fun getDiscountedTotalPriceAnalytics(): MoneyWrapper {
    val priceInfo = this.priceInfo

    if (
      priceInfo == null
      || viewPayment == null
    ) {
      logError("getDiscountedTotalPriceAnalytics failed, because some item was null")
      return MoneyWrapper.zero()
    }

    return if (viewCredits.isUseCredits()) {
      priceInfo.discountedTotalPrice
    } else {
      priceInfo.totalPrice
    }
  }

  private fun getDynamicShoppingData(): DynamicShoppingData? {
    return productVariantData.dynamicShoppingData
  }

  private fun getGiftAmount(): Int {
    return viewGifts.giftCount
  }

  private fun getGiftWrappingData(): List<GiftWrappingDeliveryDataItem> {
    return viewGifts.giftWrappingData
  }

  /**
   * Collects the delivery ids and skips entries whose giftWrappingDeliveryId is null, so the list
   * can be shorter than the wrapping data. Its size is the wrapping count that logPurchase
   * reports.
   */
  private fun getGiftWrappingDeliveryIds(): List<Long> {
    val giftDeliveryIds = mutableListOf<Long>()

    for (giftWrappingData in getGiftWrappingData()) {
      giftWrappingData.delivery.giftWrappingDeliveryId?.let { deliveryId ->
        giftDeliveryIds.add(deliveryId)
      }
    }

    return giftDeliveryIds
  }

  /**
   * One type per wrapping entry with no filtering, so its length can differ from
   * getGiftWrappingDeliveryIds.
   */
  private fun getGiftWrappingTypes(): List<Long> {
    return getGiftWrappingData().map { giftWrappingData -> giftWrappingData.type.toLong() }
  }

  private fun getItemCount(): Int {
    return productInfoView.itemCount
  }

  private fun getItemPrice(): MoneyWrapper {
    return getSupplyVariantData().variantSupply.price
  }

  private fun getPartnerDeliveryId(): Long? {
    return (activity as? ShoppingActivity)?.deliveryDataItem?.partnerDeliveryId
  }

  private fun getProductCategory(): String {
    return productVariantData.productCategory
  }

  private fun getProductId(): Long {
    return productVariantData.productId
  }

  private fun getProductName(): String {
    return productVariantData.product.name
  }

  private fun getPurchaseSpecialType(): PurchaseEvent.PurchaseSpecialType {
    // A missing argument or a value of another type gives UNKNOWN instead of an exception.
    return arguments?.getSerializable(ARG_PURCHASE_SPECIAL_TYPE) as? PurchaseEvent.PurchaseSpecialType
        ?: PurchaseEvent.PurchaseSpecialType.UNKNOWN
  }

  /**
   * Reports CREDITS whenever the discounted total is zero, whatever the payment view has selected,
   * because credits alone pay in that case.
   */
  private fun getSelectedPaymentMethodAnalytics(): PaymentView.PaymentMethod {
    val priceInfo = this.priceInfo
    if (priceInfo == null || viewPayment == null) {
      logWarning("getSelectedPaymentMethodAnalytics failed, because some item was null")
      return PaymentView.PaymentMethod.UNDEFINED
    }

    if (priceInfo.discountedTotalPrice?.isZero() == true) {
      return PaymentView.PaymentMethod.CREDITS
    }

    return viewPayment.currentPaymentMethod
  }

  private fun getSupplyVariantData(): SupplyVariantData {
    return productVariantData.supplyVariantData
  }

  private fun getVariantId(): Long {
    return getSupplyVariantData().variantSupply.variantId
  }

  /**
   * Chooses the amount the request states: discounted when credits apply, full otherwise. Both
   * branches require priceInfo to be set.
   */
  private fun getTotalPriceExact(withCredits: Boolean): MoneyWrapper {
    return if (withCredits) {
      priceInfo!!.discountedTotalPrice
    } else {
      priceInfo!!.totalPrice
    }
  }

  /**
   * Creates the Welvavio client in onCreate and connects its three outcomes to onWelvavioAccepted,
   * onWelvavioError and onWelvavioRejected. context!! requires the fragment to be attached at that
   * point.
   */
  private fun initWelvavio() {
    val key = getString(R.string.welvavio_public_key)
    val callback = object : WelvavioCheckCallback {
      override fun onAccepted(transactionId: String) {
        onWelvavioAccepted(transactionId)
      }

      override fun onError(error: String) {
        onWelvavioError(error)
      }

      override fun onRejected(transactionId: String, reason: String) {
        onWelvavioRejected(transactionId, reason)
      }
    }

    val loginCallback = WelvavioLoginLogger()

    welvavio = Welvavio(context!!, callback, loginCallback, key)
  }

  private fun isUseCreditsChecked(): Boolean {
    return viewCredits.isUseCredits()
  }

  /**
   * Returns false at once whenever the billing view reports invalid fields. The error dialog is
   * shown later, after RxTimers.delay, so callers do not wait for it.
   */
  private fun isValidBillingAddress(): Boolean {
    val invalidFields = viewBillingAddress.getInvalidFields()
    if (invalidFields.isNotEmpty()) {
      watch(RxTimers.delay(), {
        DialogUtils.showErrorDialog(context!!, invalidFields)
      }, ::onError)

      return false
    }

    return true
  }

  /**
   * Checks run in this order before any state changes: keyboard and focus cleared, network, then
   * billing. Once the button is disabled and loading is shown, each branch either hands off to a
   * payment path or restores both.
   */
  private fun onSubmitClick() {
    val activity = baseActivity ?: return

    IntentLauncher.hideKeyboard(activity)
    activity.currentFocus?.clearFocus()

    // Returning here leaves the button enabled, because it has not been disabled yet.
    if (!NetworkUtils.isConnectedOrShowDialog(context)) {
      return
    }
    if (priceInfo?.isBillingRequired == true && !isValidBillingAddress()) {
      return
    }

    btnSubmit.isEnabled = false
    setLoading(true)

    val paymentRequestBuilder = createPaymentRequestBuilder()

    // A credits-only purchase never consults the payment view, which setPriceInfo hides in this
    // case anyway.
    if (canBeUsedOnlyCredits()) {
      payWithCredits(paymentRequestBuilder)
      return
    }

    // Without a selected method the UI is restored and nothing is sent.
    val payment = viewPayment.selectedPaymentItem ?: run {
      setLoading(false)
      btnSubmit.isEnabled = true
      return
    }

    when (payment) {
      is CardMethodItem -> payByCard(paymentRequestBuilder, payment)
      is WelvavioMethodItem -> payByWelvavio(payment)
      is BankAppMethodItem -> payByBankApp(paymentRequestBuilder, payment)
    }
  }

  /**
   * Resets the button to its default label, then asks for prices with the current count, delivery
   * and gift wrapping. setPriceInfo later sets the label with the price.
   */
  private fun refreshData() {
    log("refreshData: refresh data")

    setupBuyButton()

    val params = ShoppingViewModel.PriceInfoParams(
        getVariantId(),
        getItemCount(),
        getDynamicShoppingData(),
        getPartnerDeliveryId(),
        getGiftWrappingDeliveryIds(),
        getGiftWrappingTypes()
    )

    val priceRequest = model.getPriceInfo(params)
    // The observer is bound to the fragment lifecycle, so results that arrive after destruction
    // are dropped by LiveData.
    priceRequest.observe(this, Observer(::setPriceInfo))
  }

  private fun showPriceNotEqualDialog() {
    context?.let {
      MaterialDialog(it)
          .title(R.string.shopping_price_not_equals_title)
          .message(R.string.shopping_price_not_equals_text)
          .positiveButton(android.R.string.ok, click = { dialog -> dialog.dismiss() })
          .show()
    }
  }

  private fun showRejectedWelvavioDialog() {
    context?.let {
      MaterialDialog(it)
          .title(R.string.shopping_welvavio_dialog_rejected_title)
          .message(R.string.shopping_welvavio_dialog_rejected_message)
          .positiveButton(android.R.string.ok, click = { dialog -> dialog.dismiss() })
          .show()
    }
  }

  /**
   * Pairs each validity flag with its message resource and hands the list to DialogUtils after a
   * delay. Errors from the delay are ignored by the empty handler.
   */
  private fun showInvalidWelvavioDialog(validName: Boolean, validPhone: Boolean) {
    val fields = arrayListOf(
        validName to R.string.invalid_dialog_name,
        validPhone to R.string.invalid_dialog_phone
    )

    watch(RxTimers.delay(), {
      DialogUtils.showErrorDialog(context!!, DialogUtils.extractMessages(fields))
    }, { })
  }

  /**
   * Finishes the host activity after starting BankAppActivity, so checkout is gone from the back
   * stack once the bank app screen opens.
   */
  private fun showBankAppScreen(spayd: String, bankAppPackage: String) {
    activity?.let {
      BankAppActivity.start(it, getProductName(), spayd, bankAppPackage)
      it.finish()
    }
  }

  /**
   * Opens the card gateway for a one-off card payment. The fragment completes the payment only
   * when onActivityResult gets REQUEST_CODE_PAYMENT_WEBVIEW.
   */
  private fun loadGatewayUrl(gatewayUrl: String) {
    activity?.let {
      PaymentWebViewActivity.start(it, gatewayUrl)
    }
  }

  /**
   * With no price info the label is the plain submit text. Otherwise it uses the same credit
   * choice as getTotalPriceExact: a price of 0 or less keeps the plain text, and a price of 250
   * shows the buy text with 250 formatted.
   */
  private fun setupBuyButton(priceInfo: PriceInfoDataItem? = null) {
    log("setupBuyButton")

    if (priceInfo == null) {
      btnSubmit.text = getString(R.string.shopping_submit)
      return
    }

    log("setupBuyButton $priceInfo")

    val price = if (isUseCreditsChecked()) {
      priceInfo.discountedTotalPrice
    } else {
      priceInfo.totalPrice
    }

    btnSubmit.text = if (price.amount <= BigDecimal.ZERO) {
      getString(R.string.shopping_submit)
    } else {
      getString(R.string.shopping_submit_buy, price.format())
    }
  }

  /**
   * The footer hides only when the method is neither card nor recurring card and EET is not both
   * included and paid with credits. For example, BANK with credits on and eetIncluded true stays
   * visible, while BANK with credits off hides it.
   */
  private fun updateEetFooterVisibility(currentPaymentMethod: PaymentView.PaymentMethod) {
    if (currentPaymentMethod != PaymentView.PaymentMethod.CARD
        && currentPaymentMethod != PaymentView.PaymentMethod.RECCURING_CARD
        && (!viewCredits.isUseCredits() || !eetIncluded)
    ) {
      txtShoppingFooterEet.visibility = View.GONE
    } else {
      txtShoppingFooterEet.visibility = View.VISIBLE
    }
  }
  //endregion

  //region LOGIC

  private fun checkWelvavioPayload(payload: String) {
    // check returns without a result; the outcome arrives later through the callbacks set up in
    // initWelvavio. A CheckRunningException ends the payment as failed right away.
    try {
      welvavio?.check(payload)
    } catch (e: CheckRunningException) {
      logError("Welvavio check payload", e)

      paymentFinished(false)
      logPaymentFailed("Welvavio check payload failed")
    }
  }

  /**
   * Logs the purchase first, while the views and priceInfo are still there, then reports to the
   * host. The hard cast requires the host to be ShoppingActivity. The gift flag is set before
   * finishPayment so the finished state can use it.
   */
  private fun paymentFinished(success: Boolean) {
    logPurchase(success)

    setLoading(false)

    (activity as ShoppingActivity).setBoughtAsGift(getGiftAmount() > 0)
    (activity as ShoppingActivity).finishPayment(success, getProductName())
  }

  /**
   * The view model turns the web view outcome into a Boolean, and the value it emits becomes the
   * success flag passed to paymentFinished.
   */
  private fun showPaymentCardState(success: Boolean) {
    val stateRequest = model.showPaymentCardState(success)
    stateRequest.observe(this, Observer(::paymentFinished))
  }

  private fun logPaymentFailed(errorMessage: String) {
    // The payment method comes from getSelectedPaymentMethodAnalytics, so it falls back to
    // UNDEFINED when price info or the view is missing.
    val eventData = PaymentFailedEvent(
      userManager.userInfo.id,
      getSelectedPaymentMethodAnalytics().key,
      getProductId(),
      errorMessage
    )

    analytics.logEvent(eventData)
  }

  /**
   * Logs nothing when priceInfo or the views are gone. Otherwise it sends a source event and a
   * full purchase event with item, totals and gift figures.
   */
  private fun logPurchase(success: Boolean) {
    val priceInfo = this.priceInfo

    if (
      priceInfo == null
      || viewPayment == null
      || viewCredits == null
    ) {
      logError("logPurchase failed, because some item was null")
      return
    }

    val fromScreen = arguments?.getSerializable(ARG_ANALYTICS_FROM_SCREEN) as? SourceScreen
        ?: SourceScreen.UNKNOWN
    analytics.logEvent(PurchaseSourceEvent(success, fromScreen))

    analytics.logEvent(
        PurchaseEvent(
            success,
            model.token,
            getSelectedPaymentMethodAnalytics().key,
            getProductId(),
            getProductName(),
            getProductCategory(),
            productInfoView.itemPrice,
            productInfoView.itemCount,
            priceInfo.totalPrice,
            getDiscountedTotalPriceAnalytics(),
            getGiftAmount(),
            getGiftWrappingDeliveryIds().size,
            getPurchaseSpecialType()
        )
    )
  }

  /**
   * The event carries the request's own token, which ties the checkout start to that request. The
   * full total comes from priceInfo!!, so price info must exist.
   */
  private fun logStartCheckout(request: PaymentRequest, paymentMethod: PaymentView.PaymentMethod) {
    val event = StartCheckoutEvent(
        request.token,
        getProductId(),
        getProductName(),
        getProductCategory(),
        productInfoView.itemCount,
        getItemPrice(),
        priceInfo!!.totalPrice,
        paymentMethod.key,
        getPurchaseSpecialType()
    )

    analytics.logEvent(event)
  }

  /**
   * Runs from the SDK callback, after onSubmitClick has finished, so billing is checked again here
   * before the request is built. The transaction id from the SDK goes into the request together
   * with the same credit choice and price that payByWelvavio used.
   */
  private fun onWelvavioAccepted(transactionId: String) {
    log("Welvavio accepted with transactionId $transactionId")

    if (priceInfo?.isBillingRequired == true && !isValidBillingAddress()) {
      return
    }

    val request = createPaymentRequestBuilder()
        .withWelvavio(
            isUseCreditsChecked(), getTotalPriceExact(isUseCreditsChecked()),
            transactionId
        ).createPaymentRequest()

    // Any value emitted by this LiveData counts as success. Failures reach onErrorPayment through
    // model.errorsPayment.
    model.payByWelvavio(request).observe(this, Observer { paymentFinished(true) })
    logStartCheckout(request, PaymentView.PaymentMethod.WELVAVIO)
  }

  /**
   * Restores the UI first. An error equal to the login-fail resource string is treated as the user
   * not logging in: it is logged only, and checkout stays open. Any other error ends the payment
   * as failed.
   */
  private fun onWelvavioError(error: String) {
    setLoading(false)
    btnSubmit.isEnabled = true

    if (error == getString(R.string.welvavio_login_fail_error_message)) {
      log("user didn't logged in by welvavio")
    } else {
      logError("Welvavio error: $error")
      paymentFinished(false)
      logPaymentFailed("Welvavio error: $error")
    }
  }

  /**
   * A rejection does not end the payment. The UI is restored and a dialog shown, so the user can
   * choose another method.
   */
  private fun onWelvavioRejected(transactionId: String, reason: String) {
    logError("Welvavio rejected: $reason with transactionId $transactionId")

    setLoading(false)
    btnSubmit.isEnabled = true

    showRejectedWelvavioDialog()
  }

  /**
   * Receives every payment error from model.errorsPayment. Payment in progress only shows a
   * message. A price mismatch refreshes the prices and explains, leaving checkout open. Any other
   * error ends the payment as failed, with an empty message when no activity is attached.
   */
  private fun onErrorPayment(throwable: Throwable) {
    setLoading(false)
    btnSubmit.isEnabled = true

    when (throwable) {
      is PaymentInProgressException -> showMessage(R.string.shopping_payment_error_pip)
      is PriceNotEqualException -> {
        refreshData()
        showPriceNotEqualDialog()
      }
      else -> {
        val errorMessage = baseActivity?.getErrorMessage(throwable) ?: ""
        logError("onErrorPayment: $errorMessage", throwable)

        paymentFinished(false)
        logPaymentFailed(errorMessage)
      }
    }
  }

  /**
   * Used by the watch subscriptions; re-enables the button on top of the base handling.
   */
  override fun onError(throwable: Throwable) {
    super.onError(throwable)
    btnSubmit.isEnabled = true
  }

  private fun payWithCredits(requestBuilder: PaymentRequest.Builder) {
    // withCredits adds no price or method, because the discounted total is zero here.
    val request = requestBuilder.withCredits().createPaymentRequest()
    log("pay with credits $request")

    model.payWithCredits(request).observe(this, Observer { paymentFinished(true) })
    logStartCheckout(request, PaymentView.PaymentMethod.CREDITS)
  }

  /**
   * A recurring card completes in a single request and goes straight to paymentFinished. A one-off
   * card gets back a gateway URL and continues in the web view.
   */
  private fun payByCard(requestBuilder: PaymentRequest.Builder, cardMethodItem: CardMethodItem) {
    val price = getTotalPriceExact(isUseCreditsChecked())
    val useCredits = isUseCreditsChecked()

    if (cardMethodItem.isRecurring) {
      val request = requestBuilder.withRecurringCard(useCredits, price).createPaymentRequest()
      log("pay by reccuring card $request")

      model.payByReccuringCard(request).observe(this, Observer { paymentFinished(true) })
      logStartCheckout(request, PaymentView.PaymentMethod.RECCURING_CARD)
    } else {
      val request = requestBuilder.withCard(useCredits, price, cardMethodItem.cardType).createPaymentRequest()
      log("pay by card $request")

      model.payByCard(request).observe(this, Observer(::loadGatewayUrl))
      logStartCheckout(request, PaymentView.PaymentMethod.CARD)
    }
  }

  /**
   * Needs a non-blank name and a phone that passes InputValidator and is not null. If either
   * fails, the UI is restored after the dialog is queued. On success the user info is saved and a
   * payload is built from the same values a request would hold. Its result goes to
   * checkWelvavioPayload, and the final outcome arrives through the SDK callbacks.
   */
  private fun payByWelvavio(welvavioMethodItem: WelvavioMethodItem) {
    val name = welvavioMethodItem.name
    val phone = welvavioMethodItem.phone

    val validName = !name.isBlank()
    val validPhone = InputValidator.isValidPhone(phone) && phone != null

    if (validName && validPhone) {
      val useCredits = isUseCreditsChecked()
      val price = getTotalPriceExact(isUseCreditsChecked())

      model.saveWelvavioUserInfo(name, phone!!)

      val payloadWrapper = WelvavioPayloadWrapper(
          getVariantId(),
          getItemCount(),
          useCredits,
          price,
          getDynamicShoppingData()?.termStartString,
          getDynamicShoppingData()?.termEndString,
          getDynamicShoppingData()?.additionalNights,
          getPartnerDeliveryId(),
          getGiftWrappingDeliveryIds(),
          getGiftWrappingTypes(),
          name,
          phone,
          getDynamicShoppingData()?.adults,
          getDynamicShoppingData()?.children ?: emptyList(),
          getDynamicShoppingData()?.roomType?.id
      )
      log("pay by welvavio $payloadWrapper")

      model.loadWelvavioPayload(payloadWrapper).observe(this, Observer(::checkWelvavioPayload))
      return
    }

    showInvalidWelvavioDialog(validName, validPhone)

    setLoading(false)
    btnSubmit.isEnabled = true
  }

  /**
   * The package name is read before the asynchronous call, so the observer uses the bank app
   * chosen at submit time. The string the view model emits is passed on to BankAppActivity.
   */
  private fun payByBankApp(requestBuilder: PaymentRequest.Builder, bankAppMethodItem: BankAppMethodItem) {
    val price = getTotalPriceExact(isUseCreditsChecked())
    val bankAppPackage = bankAppMethodItem.bankApp.packageName

    val request = requestBuilder.withAppBank(isUseCreditsChecked(), price).createPaymentRequest()
    log("pay by bank app $request")

    model.payByBankApp(request).observe(this, Observer { spayd -> showBankAppScreen(spayd, bankAppPackage) })
    logStartCheckout(request, PaymentView.PaymentMethod.APP_BANK)
  }

  /**
   * The remove callback only confirms through AddressRemoveDialog; the deletion itself goes
   * through userAddressViewModel.
   */
  private fun setAddresses(addresses: List<UserAddressDataItem>) {
    viewBillingAddress.setData(userAddressViewModel.userFullName, addresses) { addressId: Long ->
      context?.let {
        AddressRemoveDialog.show(it) { userAddressViewModel.deleteAddress(addressId) }
      }
    }
  }

  /**
   * Stores priceInfo before anything else, so the helpers called below and later read the new
   * values. The transition starts before the visibility changes so they animate. The payment view
   * is hidden exactly when credits cover the whole price.
   */
  private fun setPriceInfo(priceInfo: PriceInfoDataItem) {
    log("setPriceInfo $priceInfo")

    this.priceInfo = priceInfo

    beginDelayedTransition(context, null)

    viewCredits.setDataExact(priceInfo)

    if (viewCredits.isUseCredits() && priceInfo.discountedTotalPrice.isZero()) {
      viewPayment.visibility = View.GONE
    } else {
      viewPayment.visibility = View.VISIBLE
    }

    if (priceInfo.isBillingRequired) {
      viewBillingAddress.visibility = View.VISIBLE
    } else {
      viewBillingAddress.visibility = View.GONE
    }

    setupBuyButton(priceInfo)
  }

  /**
   * Only the first variant supply is used; an empty list makes first() throw
   * NoSuchElementException.
   */
  private fun setupSupplyVariant(supplyVariantData: SupplyVariantData) {
    log("setupSupplyVariant")

    setSupplyVariantData(
        supplyVariantData.variantSupplies.first(),
        supplyVariantData.recurringCard,
        supplyVariantData.recentPremises
    )
  }

  /**
   * Order matters: setPriceInfo sets priceInfo before the payment methods and footer are set up.
   * The holiday allowance view is only ever made visible here, never hidden.
   */
  private fun setSupplyVariantData(
    data: VariantSupplyDataItem,
    card: RecurringCardDataItem?,
    recentPremises: List<PremiseDataItem>
  ) {
    log("setSupplyVariantData $data")

    ViewUtils.setVisible(giftContainer, data.canBeBoughtAsGift)

    setGiftWrapping(data.giftWrapping, recentPremises)
    setPriceInfo(data.priceInfo)

    if (BuildConfigWrapper.isEnabled() && data.holidayAllowanceAvailable) {
      viewHolidayAllowance.visibility = View.VISIBLE
    }

    viewPayment.setPaymentMethods(
        data.hasPaymentMethod(PaymentMethodApi.CARD),
        data.hasPaymentMethod(PaymentMethodApi.WELVAVIO),
        data.hasPaymentMethod(PaymentMethodApi.BANK),
        card,
        true
    )

    // Stored before the footer update, which reads it.
    eetIncluded = data.eetIncluded
    updateEetFooterVisibility(viewPayment.currentPaymentMethod)
  }

  private fun setGiftWrapping(
    giftWrapping: VariantSupplyGiftWrappingDataItem?,
    recentPremises: List<PremiseDataItem>
  ) {
    this.giftWrapping = giftWrapping
    viewGifts.setData(getProductName(), giftCount, giftWrapping, recentPremises)
  }

  /**
   * A cancelled web view ends the card payment as failed. RESULT_OK with the same code ends it as
   * successful. For gift wrapping, getIntExtra returns an Int, so the elvis return only triggers
   * when data is null; a missing position comes through as -1. A missing parcel ends handling.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_CANCELED && requestCode == REQUEST_CODE_PAYMENT_WEBVIEW) {
      showPaymentCardState(false)
      logPaymentFailed("failed in PaymentWebViewActivity")
    }

    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        REQUEST_CODE_PAYMENT_WEBVIEW -> showPaymentCardState(true)
        REQUEST_CODE_GIFT_WRAPPING -> {
          val position = data?.getIntExtra(EXTRA_GIFT_WRAPPING_POSITION, -1)
              ?: return
          val giftWrappingDeliveryDataItem: GiftWrappingDeliveryDataItem =
            data.getParcelableExtra(EXTRA_GIFT_WRAPPING_DATA)
                ?: return

          viewGifts.receiveGiftWrappingData(position, giftWrappingDeliveryDataItem)
        }
      }
    }

    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Order matters: arguments are checked before they are read, and Welvavio and the error observer
   * are set up before any payment can start.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    checkArgs(ARG_PRODUCT_VARIANT_DATA)

    userAddressViewModel = initViewModel(UserAddressViewModel::class.java)
    // The argument must come from newInstance; both !! throw if it is absent.
    productVariantData = arguments!!.getParcelable(ARG_PRODUCT_VARIANT_DATA)!!

    initWelvavio()

    val addressesRequest = userAddressViewModel.getAddresses()
    addressesRequest.observe(this, Observer(::setAddresses))

    val paymentRequest = model.errorsPayment
    paymentRequest.observe(this, Observer(::onErrorPayment))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_shopping, container, false)
  }

  /**
   * Prices are fetched again on every resume, including after returning from another activity.
   */
  override fun onResume() {
    super.onResume()
    refreshData()
  }

  /**
   * Copies the current gift count into the public field before state is saved.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    giftCount = viewGifts.giftCount

    super.onSaveInstanceState(outState)
  }

  /**
   * All wiring happens only when the host is ShoppingActivity; under any other host the view stays
   * inert and the submit button has no listener.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (activity as? ShoppingActivity)?.let { activity ->
      setupSupplyVariant(activity.getSupplyVariantData())

      productInfoView = activity.getProductInfoView()
      productInfoView.setOnCountChangeListener(GiftCountValidator(productInfoView, this))

      // Gift count is limited to the item count, and this limit is updated on each count change
      // below.
      viewGifts.setMaxCount(productInfoView.itemCount)

      // Toggling credits changes both the price and the footer rule, so both are refreshed.
      watch(viewCredits.useCreditsChangeObservable, {
        refreshData()
        updateEetFooterVisibility(viewPayment.currentPaymentMethod)
      }, ::onError)

      watch(viewGifts.giftWrappingChangeObservable, { refreshData() }, ::onError)

      watch(productInfoView.itemCountChangeObservable, {
        viewGifts.setMaxCount(it)
        refreshData()
      }, ::onError)

      watch(viewPayment.methodChangedFlowable, ::updateEetFooterVisibility, ::onError)

      setupSupplyVariant(getSupplyVariantData())

      txtShoppingFooter.text = getString(R.string.shopping_footer).parseAsHtml()
      txtShoppingFooter.movementMethod = LinkMovementMethod.getInstance()

      // delivery
      val deliveryLabel = activity.deliveryLabel
      val deliveryAddress = activity.deliveryAddress
      val deliveryPrice = activity.deliveryPrice

      // The delivery address must be non-null whenever the label and price are, because of the !!.
      if (deliveryLabel != null && deliveryPrice != null) {
        viewDeliveryPrice.setDelivery(deliveryLabel, deliveryAddress!!, deliveryPrice)
      }

      btnSubmit.setOnClickListener { onSubmitClick() }
    }
  }

  /**
   * Pops this screen when the host has back stack entries, calling beforePopBackStack first;
   * otherwise it closes the host.
   */
  override fun onHomePressed() {
    val activity = activity as? ShoppingActivity
    activity?.let {
      if (it.supportFragmentManager.backStackEntryCount > 0) {
        it.beforePopBackStack()
        it.supportFragmentManager.popBackStack()
      } else {
        it.finish()
      }
    }
  }
  //endregion

  //region CLASSES & INTERFACES

  companion object {
    /**
     * Extra keys read in onActivityResult for a gift wrapping result.
     */
    const val EXTRA_GIFT_WRAPPING_DATA = "extra-gift-wrapping-data"
    const val EXTRA_GIFT_WRAPPING_POSITION = "extra-gift-wrapping-position"

    val TAG: String = ShoppingFragment::class.java.simpleName

    /**
     * The only way to build the fragment with the arguments that onCreate and the analytics
     * helpers read.
     */
    fun newInstance(
      productVariantData: ShoppingActivity.ProductVariantData,
      fromScreen: SourceScreen,
      purchaseSpecialType: PurchaseEvent.PurchaseSpecialType
    ): ShoppingFragment {
      return ShoppingFragment().apply {
        arguments = bundleOf(
          ARG_PRODUCT_VARIANT_DATA to productVariantData,
          ARG_ANALYTICS_FROM_SCREEN to fromScreen,
          ARG_PURCHASE_SPECIAL_TYPE to purchaseSpecialType
        )
      }
    }

    /**
     * The positive button runs ResetCountAction with the message and stepper; cancel only closes
     * the dialog.
     */
    fun showLoweringCountWarningDialog(
      context: Context,
      countStepper: CountStepperView,
      @StringRes messageStringRes: Int
    ) {
      MaterialDialog(context)
          .title(R.string.shopping_dialog_lowering_count_title)
          .message(messageStringRes)
          .positiveButton(
            R.string.shopping_dialog_lowering_count_ok_button,
            click = ResetCountAction(messageStringRes, countStepper)
          )
          .negativeButton(android.R.string.cancel)
          .show()
    }

    // Animates layout changes in the fragment container, leaving the product info view out
    fun beginDelayedTransition(
      context: Context?,
      transitionUpdateAction: ((Transition) -> Transition)?
    ) {
      // Does nothing when the context does not resolve to an activity. When an update action is
      // given, its result replaces the default AutoTransition.
      val activity = IntentLauncher.findActivity(context)
      if (activity != null) {
        val container = activity.findViewById<ViewGroup>(R.id.fragmentContainer)

        val transition = AutoTransition().excludeTarget(R.id.viewProductInfo, true)

        TransitionManager.beginDelayedTransition(container, transitionUpdateAction?.invoke(transition) ?: transition)
      }
    }
  }
  //endregion
}
