/*
 * Forwards the app's analytics events to the Facebook App Events logger. Each override picks an
 * event name, either a standard AppEventsConstants name or the event's own eventName. It then
 * fills a fresh AnalyticsParamsBuilder, either by chaining with() calls that use SDK keys and the
 * companion's custom keys, or by handing the builder to an AnalyticsParams helper. The result goes
 * to one of three helpers at the bottom, which drop the event with a warning unless the Facebook
 * SDK is initialized, and only then touch the lazily created logger. Successful purchases and
 * order payments also go through the SDK's purchase call before their own event, and user info is
 * not forwarded at all.
 */
package analytics.firebase

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

import cz.zalvidor.app.App
import app.analytics.params.AnalyticsParams
import cz.zalvidor.utils.analytics.trackers.base.ABaseTracker
import cz.zalvidor.domain.analytics_events.AnalyticsParamsBuilder
import cz.zalvidor.domain.analytics_events.actions.AskQuestionEvent
import cz.zalvidor.domain.analytics_events.actions.ButtonActionEvent
import cz.zalvidor.domain.analytics_events.actions.ValvaTroEvent
import cz.zalvidor.domain.analytics_events.actions.RateEvent
import cz.zalvidor.domain.analytics_events.actions.SearchEvent
import cz.zalvidor.domain.analytics_events.actions.ShareEvent
import cz.zalvidor.domain.analytics_events.actions.VoucherApplyEvent
import cz.zalvidor.domain.analytics_events.actions.VoucherRefundationEvent
import cz.zalvidor.domain.analytics_events.content.ContentListEvent
import cz.zalvidor.domain.analytics_events.content.DetailProductEvent
import cz.zalvidor.domain.analytics_events.content.DetailVoucherEvent
import cz.zalvidor.domain.analytics_events.content.FamilyButtonEvent
import cz.zalvidor.domain.analytics_events.content.PartnerProfileEvent
import cz.zalvidor.domain.analytics_events.content.ScreenEvent
import cz.zalvidor.domain.analytics_events.content.TravelAgencyRequestEvent
import cz.zalvidor.domain.analytics_events.content.campaign.CampaignEvent
import cz.zalvidor.domain.analytics_events.content.campaign.CampaignUnlockEvent
import cz.zalvidor.domain.analytics_events.content.filters.FilterUsageEvent
import cz.zalvidor.domain.analytics_events.content.filters.FilterValuesEvent
import cz.zalvidor.domain.analytics_events.content.map.MapProductClickedEvent
import cz.zalvidor.domain.analytics_events.deeplink.DeeplinkEvent
import cz.zalvidor.domain.analytics_events.deeplink.UtmEvent
import cz.zalvidor.domain.analytics_events.gems.GemOpenEvent
import cz.zalvidor.domain.analytics_events.gems.GemRegisterEvent
import cz.zalvidor.domain.analytics_events.notifications.ChurnPredictionNotificationEvent
import cz.zalvidor.domain.analytics_events.notifications.FirebasePushEvent
import cz.zalvidor.domain.analytics_events.notifications.FlashNewsEvent
import cz.zalvidor.domain.analytics_events.notifications.GeopushEvent
import cz.zalvidor.domain.analytics_events.notifications.RemotePushEvent
import cz.zalvidor.domain.analytics_events.notifications.SystemPushEvent
import cz.zalvidor.domain.analytics_events.other.TimeMeasurementEvent
import cz.zalvidor.domain.analytics_events.other.WidgetAddEvent
import cz.zalvidor.domain.analytics_events.prediction.ChurnPredictionResultEvent
import cz.zalvidor.domain.analytics_events.prediction.TravelEvent
import cz.zalvidor.domain.analytics_events.shopping.AddToCartEvent
import cz.zalvidor.domain.analytics_events.shopping.BankAppPaymentEvent
import cz.zalvidor.domain.analytics_events.shopping.OrderPaymentEvent
import cz.zalvidor.domain.analytics_events.shopping.PaymentFailedEvent
import cz.zalvidor.domain.analytics_events.shopping.PurchaseEvent
import cz.zalvidor.domain.analytics_events.shopping.PurchaseSourceEvent
import cz.zalvidor.domain.analytics_events.shopping.StartCheckoutEvent
import cz.zalvidor.domain.analytics_events.user.LoginEvent
import cz.zalvidor.domain.analytics_events.user.LogoutEvent
import cz.zalvidor.domain.analytics_events.user.RegistrationEvent
import cz.zalvidor.domain.analytics_events.user.UserInfoEvent
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * Implements the ABaseTracker callbacks one per event type; apart from the lazily created logger,
 * nothing is kept between calls.
 */
internal class FacebookTracker : ABaseTracker() {

    /**
     * Created on first use with the context from App.getAppContext(), then reused for every later
     * event. Each helper reads this property only after FacebookSdk.isInitialized() returns true,
     * so the logger is never built while the SDK is uninitialized.
     */
    private val facebookTracker: AppEventsLogger by lazy { AppEventsLogger.newLogger(App.getAppContext()) }

    /**
     * A getter, not a stored value: each read calls
     * AnalyticsParamsBuilder.create(AnalyticsProvider.FACEBOOK) and yields a new builder, so
     * parameters from one event cannot leak into the next. Reading it twice in one method would
     * give two unrelated builders, which is why each method chains from a single read or keeps the
     * result in a local.
     */
    private val paramsBuilder: AnalyticsParamsBuilder
        get() = AnalyticsParamsBuilder.create(AnalyticsProvider.FACEBOOK)

    // User info is not sent to Facebook.
    override fun logUserInfo(event: UserInfoEvent) {
    }

    /**
     * also() hands the new builder to AnalyticsParams.addScreen and then passes that same builder
     * on to logEvent, so whatever the helper adds is what gets sent. Every override below that
     * calls an AnalyticsParams helper follows this shape and differs only in the helper used.
     */
    override fun logScreen(event: ScreenEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addScreen(it, event) },
        )
    }

    /**
     * Sent under Facebook's standard completed-registration name instead of event.eventName, with
     * the method turned into text by toString() and the success flag under the SDK's standard key.
     */
    override fun logRegistration(event: RegistrationEvent) {
        logEvent(
            AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
            paramsBuilder
                .with(
                    AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD,
                    event.method.toString(),
                )
                .with(AppEventsConstants.EVENT_PARAM_SUCCESS, event.isSuccess),
        )
    }

    /**
     * Unlike registration, login keeps the app's own event name; success goes under the SDK key
     * while the method uses the custom "method" key.
     */
    override fun logLogin(event: LoginEvent) {
        logEvent(
            event.eventName,
            paramsBuilder
                .with(AppEventsConstants.EVENT_PARAM_SUCCESS, event.isSuccess)
                .with(METHOD, event.method.toString()),
        )
    }

    override fun logLogout(event: LogoutEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addLogout(it, event) },
        )
    }

    /**
     * Content id and type use SDK keys, with the type converted by toString(); the display name
     * has no SDK key and goes under the custom "name" key.
     */
    override fun logShare(event: ShareEvent) {
        logEvent(
            event.eventName,
            paramsBuilder
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.id)
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, event.type.toString())
                .with(NAME, event.name),
        )
    }

    /**
     * Reported as Facebook's standard rated event, with the rating as the value to sum: a rating
     * of 4 is sent as 4.0 next to a max-rating parameter fixed at 5. The 5 is cast to Int? so it
     * reaches with() with that static type. Image and gallery flags use the camelCase custom keys.
     */
    override fun logRate(event: RateEvent) {
        logEvent(
            AppEventsConstants.EVENT_NAME_RATED,
            event.rating.toDouble(),
            paramsBuilder
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.id)
                .with(AppEventsConstants.EVENT_PARAM_MAX_RATING_VALUE, 5 as Int?)
                .with(NAME, event.name)
                .with(WITH_IMAGE, event.isWithImage)
                .with(GALLERY_APP, event.galleryApp),
        )
    }

    /**
     * Standard added-to-cart event valued at the single item price as a Double, so an itemPrice
     * whose doubleAmount is 199.0 gives a value of 199.0. It carries currencyCode and the fixed
     * content type "product".
     */
    override fun logAddToCart(event: AddToCartEvent) {
        logEvent(
            AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
            event.itemPrice.doubleAmount,
            paramsBuilder
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.id)
                .with(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PARAM_PRODUCT)
                .with(ITEM_NAME, event.itemName)
                .with(ITEM_CATEGORY, event.itemCategory),
        )
    }

    /**
     * Valued at the whole totalPrice, while the single itemPrice is attached separately. If
     * totalPrice is 200.0 and itemPrice is 100.0, the value to sum is 200.0 and item_price is
     * 100.0. Here purchaseSpecialType is passed as is, whereas logPurchase converts it with
     * toString().
     */
    override fun logStartCheckout(event: StartCheckoutEvent) {
        logEvent(
            AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
            event.totalPrice.doubleAmount,
            paramsBuilder
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.itemId)
                .with(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, event.itemCount)
                .with(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PARAM_PRODUCT)
                .with(TOKEN, event.token)
                .with(ITEM_NAME, event.itemName)
                .with(ITEM_PRICE, event.itemPrice.doubleAmount)
                .with(ITEM_CATEGORY, event.itemCategory)
                .with(METHOD, event.method)
                .with(PURCHASE_SPECIAL_TYPE, event.purchaseSpecialType),
        )
    }

    /**
     * Built once into a local so that the same builder feeds both SDK calls below. It carries
     * totalPrice and discountedTotalPrice as separate Doubles.
     */
    override fun logPurchase(event: PurchaseEvent) {
        val purchaseParams = paramsBuilder
            .with(AppEventsConstants.EVENT_PARAM_SUCCESS, event.isSuccess)
            .with(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.itemId)
            .with(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, event.itemCount)
            .with(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
            .with(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PARAM_PRODUCT)
            .with(ITEM_NAME, event.itemName)
            .with(ITEM_PRICE, event.itemPrice.doubleAmount)
            .with(ITEM_CATEGORY, event.itemCategory)
            .with(TOTAL_PRICE, event.totalPrice.doubleAmount)
            .with(DISCOUNTED_TOTAL_PRICE, event.discountedTotalPrice.doubleAmount)
            .with(METHOD, event.method)
            .with(TOKEN, event.token)
            .with(GIFT_AMOUNT, event.giftAmount)
            .with(GIFT_WRAPPING_AMOUNT, event.giftWrappingAmount)
            .with(PURCHASE_SPECIAL_TYPE, event.purchaseSpecialType.toString())

        // Only a successful purchase also goes through the SDK's purchase call. This resolves to
        // the private logPurchase(MoneyWrapper, AnalyticsParamsBuilder) overload rather than back
        // into this override, because the argument types differ. A failed purchase skips this
        // call, and Facebook sees it only through the event below with success set to false.
        if (event.isSuccess) {
            logPurchase(event.totalPrice, purchaseParams)
        }
        // Sent for every purchase, success or not, and after the purchase call. A success
        // therefore yields two Facebook events built from the same builder: a purchase carrying
        // the decimal total, and this named event valued at totalPrice.doubleAmount.
        logEvent(
            event.eventName,
            event.totalPrice.doubleAmount,
            purchaseParams,
        )
    }

    override fun logPurchaseSource(event: PurchaseSourceEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addPurchaseSource(
                    it,
                    event,
                )
            },
        )
    }

    /**
     * Same two-step scheme as logPurchase, with a smaller parameter set keyed by the order id
     * under the custom "order_id" key.
     */
    override fun logOrderPayment(event: OrderPaymentEvent) {
        val orderPaymentParams = paramsBuilder
            .with(AppEventsConstants.EVENT_PARAM_SUCCESS, event.isSuccess)
            .with(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PARAM_PRODUCT)
            .with(ID_ORDER, event.orderId)
            .with(METHOD, event.method)
            .with(TOTAL_PRICE, event.totalPrice.doubleAmount)

        // On success the order total also reaches the SDK purchase call, and build() is then
        // called on the same builder twice, once per log.
        if (event.isSuccess) {
            logPurchase(event.totalPrice, orderPaymentParams)
        }
        logEvent(
            event.eventName,
            event.totalPrice.doubleAmount,
            orderPaymentParams,
        )
    }

    override fun logBankAppPayment(event: BankAppPaymentEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addBankAppPayment(
                    it,
                    event,
                )
            },
        )
    }

    override fun logPaymentFailed(event: PaymentFailedEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addPaymentFailed(it, event) },
        )
    }

    /**
     * Standard searched event; the raw query text goes under the SDK search-string key, and the
     * search type is converted with toString().
     */
    override fun logSearch(event: SearchEvent) {
        logEvent(
            AppEventsConstants.EVENT_NAME_SEARCHED,
            paramsBuilder
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, event.type.toString())
                .with(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, event.query),
        )
    }

    /**
     * Product detail views map to the standard viewed-content event with the fixed content type
     * "product". Name, category and where the user came from have no SDK keys and use snake_case
     * custom keys.
     */
    override fun logDetailProduct(event: DetailProductEvent) {
        logEvent(
            AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
            paramsBuilder
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.productId)
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, PARAM_PRODUCT)
                .with(PRODUCT_NAME, event.productName)
                .with(PRODUCT_CATEGORY, event.productCategory)
                .with(FROM_CATEGORY, event.fromCategory)
                .with(FROM_SCREEN, event.fromScreen),
        )
    }

    override fun logDetailVoucher(event: DetailVoucherEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addDetailVoucher(it, event) },
        )
    }

    /**
     * Sends the event's typeValue under the custom "type" key, not under the SDK content-type key
     * used by logShare and logSearch.
     */
    override fun logContentList(event: ContentListEvent) {
        logEvent(
            event.eventName,
            paramsBuilder
                .with(AppEventsConstants.EVENT_PARAM_CONTENT_ID, event.id)
                .with(NAME, event.name)
                .with(TYPE, event.typeValue),
        )
    }

    override fun logValvaTro(event: ValvaTroEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addValvaTro(
                    it,
                    event,
                )
            },
        )
    }

    override fun logVoucherApply(event: VoucherApplyEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addVoucherApply(
                    it,
                    event,
                )
            },
        )
    }

    override fun logButtonAction(event: ButtonActionEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addButtonAction(
                    it,
                    event,
                )
            },
        )
    }

    override fun logTimeMeasurement(event: TimeMeasurementEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addTimeMeasurement(
                    it,
                    event,
                )
            },
        )
    }

    override fun logWidgetAdd(event: WidgetAddEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addWidgetAdd(
                    it,
                    event,
                )
            },
        )
    }

    override fun logFilterUsage(event: FilterUsageEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addFilterUsage(
                    it,
                    event,
                )
            },
        )
    }

    override fun logFilterValues(event: FilterValuesEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addFilterValues(
                    it,
                    event,
                )
            },
        )
    }

    override fun logAskQuestion(event: AskQuestionEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addAskQuestion(
                    it,
                    event,
                )
            },
        )
    }

    /**
     * The geo, remote, system and Firebase push overrides all keep the event's own name and differ
     * only in which AnalyticsParams helper fills the builder.
     */
    override fun logGeopush(event: GeopushEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addGeopush(it, event) },
        )
    }

    override fun logRemotePush(event: RemotePushEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addRemotePush(it, event) },
        )
    }

    override fun logSystemPush(event: SystemPushEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addSystemPush(it, event) },
        )
    }

    override fun logFirebasePush(event: FirebasePushEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addFirebasePush(it, event) },
        )
    }

    override fun logUtm(event: UtmEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addUtm(it, event) },
        )
    }

    override fun logDeeplink(event: DeeplinkEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addDeeplink(it, event) },
        )
    }

    override fun logTravel(event: TravelEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addTravel(it, event) },
        )
    }

    override fun logFamilyButton(event: FamilyButtonEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addFamilyButton(it, event) },
        )
    }

    override fun logChurnPredictionNotification(event: ChurnPredictionNotificationEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addChurnPredictionNotification(
                    it,
                    event,
                )
            },
        )
    }

    override fun logChurnPredictionWorkerResult(event: ChurnPredictionResultEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addChurnPredictionResult(
                    it,
                    event,
                )
            },
        )
    }

    override fun logVoucherRefundation(event: VoucherRefundationEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addVoucherRefundation(
                    it,
                    event,
                )
            },
        )
    }

    override fun logPartnerProfile(event: PartnerProfileEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addPartnerProfile(
                    it,
                    event,
                )
            },
        )
    }

    override fun logTravelAgencyRequest(event: TravelAgencyRequestEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addTravelAgencyRequest(
                    it,
                    event,
                )
            },
        )
    }

    override fun logCampaign(event: CampaignEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addCampaign(
                    it,
                    event,
                )
            },
        )
    }

    override fun logUnlockCampaign(event: CampaignUnlockEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addCampaignUnlock(
                    it,
                    event,
                )
            },
        )
    }

    override fun logGemOpen(event: GemOpenEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addGemOpen(
                    it,
                    event,
                )
            },
        )
    }

    override fun logGemRegister(event: GemRegisterEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addGemRegister(
                    it,
                    event,
                )
            },
        )
    }

    override fun logMapProductClicked(event: MapProductClickedEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also {
                AnalyticsParams.addMapProductClicked(
                    it,
                    event,
                )
            },
        )
    }

    override fun logFlashNewsSeen(event: FlashNewsEvent) {
        logEvent(
            event.eventName,
            paramsBuilder.also { AnalyticsParams.addFlashNews(it, event) },
        )
    }

    /**
     * Variant for events with a value to sum. It is not private, so other code in this module can
     * send a valued event through the same initialization guard. When the SDK is not initialized,
     * the builder is never built, and the event is dropped rather than queued, leaving only a
     * warning.
     */
    fun logEvent(
        eventName: String,
        valueToSum: Double,
        builder: AnalyticsParamsBuilder,
    ) {
        // Checked on every call, so events sent before the SDK reports itself initialized are
        // lost, while later ones go through.
        if (!FacebookSdk.isInitialized()) {
            logWarning("Facebook SDK is not initialized")
            return
        }
        // The first read of facebookTracker, here or in either sibling helper, is what creates the
        // logger.
        facebookTracker.logEvent(eventName, valueToSum, builder.build())
    }

    /**
     * Same guard without a value to sum, used by every override that has no monetary or rating
     * value to report.
     */
    private fun logEvent(eventName: String, builder: AnalyticsParamsBuilder) {
        if (!FacebookSdk.isInitialized()) {
            logWarning("Facebook SDK is not initialized")
            return
        }
        facebookTracker.logEvent(eventName, builder.build())
    }

    /**
     * Uses the SDK's dedicated purchase call. The amount goes as decimalAmount rather than the
     * doubleAmount used for valueToSum elsewhere, and the currency value is passed as its own
     * argument, separate from the currencyCode already in the parameters.
     */
    private fun logPurchase(purchaseAmount: MoneyWrapper, builder: AnalyticsParamsBuilder) {
        if (!FacebookSdk.isInitialized()) {
            logWarning("Facebook SDK is not initialized")
            return
        }
        facebookTracker.logPurchase(
            purchaseAmount.decimalAmount,
            currency,
            builder.build(),
        )
    }

    companion object {

        /**
         * Custom parameter keys for values that have no matching AppEventsConstants key. They are
         * sent verbatim as Facebook parameter names, so renaming a string changes the key that
         * reports are grouped by. Most are snake_case, but WITH_IMAGE and GALLERY_APP are
         * camelCase.
         */
        private const val METHOD = "method"
        private const val NAME = "name"
        private const val PARAM_PRODUCT = "product"
        private const val ITEM_NAME = "item_name"
        private const val ITEM_CATEGORY = "item_category"
        private const val ITEM_PRICE = "item_price"
        private const val TOTAL_PRICE = "total_price"
        private const val TOKEN = "token"
        private const val ID_ORDER = "order_id"
        private const val GIFT_AMOUNT = "gift_amount"
        private const val GIFT_WRAPPING_AMOUNT = "gift_wrapping_amount"
        private const val DISCOUNTED_TOTAL_PRICE = "discounted_total_price"
        private const val PRODUCT_NAME = "product_name"
        private const val PRODUCT_CATEGORY = "product_category"
        private const val FROM_CATEGORY = "from_category"
        private const val FROM_SCREEN = "from_screen"
        private const val TYPE = "type"
        private const val WITH_IMAGE = "withImage"
        private const val GALLERY_APP = "galleryApp"
        private const val PURCHASE_SPECIAL_TYPE = "purchase_special_type"
    }
}
