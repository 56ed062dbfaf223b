/*
 * Forwards the app's analytics events to Crashlytics Answers. Events that match a predefined
 * Answers type, such as sign-up, login, share, rating, add-to-cart, checkout, purchase, search and
 * content view, are built directly as those typed Answers events, with extra fields added as
 * custom attributes. Every other event takes the custom path: a new AnalyticsParamsBuilder for the
 * ANSWERS provider is filled by the matching AnalyticsParams helper, then logEvent flattens it
 * into one CustomEvent named after the event. The only shared state is the Answers instance. Each
 * call builds its own event or builder, so calls do not depend on each other's order.
 */
package analytics.firebase

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.RatingEvent
import com.crashlytics.android.answers.SignUpEvent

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

import app.analytics.params.AnalyticsParams
import cz.zalvidor.utils.analytics.trackers.base.ABaseTracker

/**
 * Implements every logging hook of ABaseTracker for Answers; currency and convertToCzk used by the
 * price methods come from that base class or its imports.
 */
class AnswersTracker : ABaseTracker() {

    /**
     * Looked up once, when the tracker is constructed, so every log method sends through this same
     * Answers instance.
     */
    private val answers = Answers.getInstance()

    // A fresh builder on every access
    private val paramsBuilder: AnalyticsParamsBuilder
        get() = AnalyticsParamsBuilder.create(AnalyticsProvider.ANSWERS)

    /**
     * All custom-path methods follow the same three steps: take the event's name, fill a builder
     * through the matching AnalyticsParams helper, and pass both to logEvent. Because the
     * paramsBuilder getter creates a new builder on each read, it must be read into a local
     * exactly once. Passing paramsBuilder a second time would fill one builder and then send
     * another, empty one.
     */
    override fun logScreen(event: ScreenEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addScreen(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * Registration is reported as Answers' built-in sign-up event, with the method sent as its
     * toString form.
     */
    override fun logRegistration(event: RegistrationEvent) {
        answers.logSignUp(SignUpEvent()
                .putMethod(event.method.toString())
                .putSuccess(event.isSuccess))
    }

    /**
     * Written with its full name because the domain LoginEvent is imported under the same simple
     * name; the same holds for ShareEvent, AddToCartEvent, StartCheckoutEvent, PurchaseEvent and
     * SearchEvent below.
     */
    override fun logLogin(event: LoginEvent) {
        answers.logLogin(com.crashlytics.android.answers.LoginEvent()
                .putMethod(event.method.toString())
                .putSuccess(event.isSuccess))
    }

    /**
     * Content name and id are passed through unchanged, and the share type is sent as a custom
     * "type" attribute in its string form.
     */
    override fun logShare(event: ShareEvent) {
        answers.logShare(com.crashlytics.android.answers.ShareEvent()
                .putContentName(event.name)
                .putContentId(event.id)
                .putCustomAttribute("type", event.type.toString()))
    }

    /**
     * The numeric id and the isWithImage flag are turned into strings for Answers. For example, a
     * rating with an image sends withImage as "true", and galleryApp is passed as given.
     */
    override fun logRate(event: RateEvent) {
        answers.logRating(RatingEvent()
                .putRating(event.rating)
                .putContentName(event.name)
                .putContentId(event.id.toString())
                .putCustomAttribute("withImage", event.isWithImage.toString())
                .putCustomAttribute("galleryApp", event.galleryApp))
    }

    /**
     * The item price goes through convertToCzk and is paired with the base class's currency. The
     * domain itemCategory fills Answers' item type slot.
     */
    override fun logAddToCart(event: AddToCartEvent) {
        answers.logAddToCart(com.crashlytics.android.answers.AddToCartEvent()
                .putItemPrice(event.itemPrice.convertToCzk())
                .putCurrency(currency)
                .putItemName(event.itemName)
                .putItemType(event.itemCategory)
                .putItemId(event.id.toString()))
    }

    /**
     * Answers' checkout slots hold only the total price, currency and item count. The single-item
     * details travel as custom attributes, and item_price goes through the same convertToCzk
     * conversion as the total.
     */
    override fun logStartCheckout(event: StartCheckoutEvent) {
        answers.logStartCheckout(com.crashlytics.android.answers.StartCheckoutEvent()
                .putTotalPrice(event.totalPrice.convertToCzk())
                .putCurrency(currency)
                .putItemCount(event.itemCount)
                .putCustomAttribute("method", event.method)
                .putCustomAttribute("item_id", event.itemId)
                .putCustomAttribute("item_price", event.itemPrice.convertToCzk())
                .putCustomAttribute("item_name", event.itemName)
                .putCustomAttribute("item_category", event.itemCategory)
                .putCustomAttribute("purchase_special_type", event.purchaseSpecialType.toString()))
    }

    /**
     * Answers' item price slot gets the event's totalPrice, while the per-item price is sent
     * separately as item_price. The discounted total is converted the same way. purchase_type
     * carries the event's name, which lets these records be told apart from order payments, which
     * are also logged as purchases.
     */
    override fun logPurchase(event: PurchaseEvent) {
        answers.logPurchase(com.crashlytics.android.answers.PurchaseEvent()
                .putItemPrice(event.totalPrice.convertToCzk())
                .putCurrency(currency)
                .putItemName(event.itemName)
                .putItemType(event.itemCategory)
                .putItemId(event.itemId.toString())
                .putSuccess(event.isSuccess)
                .putCustomAttribute("purchase_type", event.eventName)
                .putCustomAttribute("method", event.method)
                .putCustomAttribute("item_price", event.itemPrice.convertToCzk())
                .putCustomAttribute("item_count", event.itemCount)
                .putCustomAttribute("gift_amount", event.giftAmount)
                .putCustomAttribute("gift_wrapping_amount", event.giftWrappingAmount)
                .putCustomAttribute("discounted_total_price", event.discountedTotalPrice.convertToCzk())
                .putCustomAttribute("purchase_special_type", event.purchaseSpecialType.toString()))
    }

    /**
     * Purchase sources are not sent as an Answers purchase; they take the custom path with the
     * addPurchaseSource helper.
     */
    override fun logPurchaseSource(event: PurchaseSourceEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addPurchaseSource(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * An order payment is reported as an Answers purchase with the order id in the item id slot
     * and no item name or type. Its purchase_type is set to this event's name, which separates it
     * from logPurchase records.
     */
    override fun logOrderPayment(event: OrderPaymentEvent) {
        answers.logPurchase(com.crashlytics.android.answers.PurchaseEvent()
                .putItemPrice(event.totalPrice.convertToCzk())
                .putCurrency(currency)
                .putItemId(event.orderId.toString())
                .putSuccess(event.isSuccess)
                .putCustomAttribute("purchase_type", event.eventName)
                .putCustomAttribute("method", event.method))
    }

    /**
     * Bank-app payments and failed payments take the custom path rather than the Answers purchase
     * event, so they appear as separate custom events named by eventName.
     */
    override fun logBankAppPayment(event: BankAppPaymentEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addBankAppPayment(builder, event)
        logEvent(eventName, builder)
    }

    override fun logPaymentFailed(event: PaymentFailedEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addPaymentFailed(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * The search type is sent as a custom attribute next to the query string.
     */
    override fun logSearch(event: SearchEvent) {
        answers.logSearch(com.crashlytics.android.answers.SearchEvent()
                .putCustomAttribute("type", event.type.toString())
                .putQuery(event.query))
    }

    /**
     * A product detail view becomes an Answers content view, with the product category in the
     * content type slot. The source screen is sent as its string form.
     */
    override fun logDetailProduct(event: DetailProductEvent) {
        answers.logContentView(ContentViewEvent()
                .putContentId(event.productId.toString())
                .putContentName(event.productName)
                .putContentType(event.productCategory)
                .putCustomAttribute("from_category", event.fromCategory)
                .putCustomAttribute("from_screen", event.fromScreen.toString()))
    }

    /**
     * Voucher details, unlike product details, take the custom path; all their fields come from
     * addDetailVoucher.
     */
    override fun logDetailVoucher(event: DetailVoucherEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addDetailVoucher(builder, event)
        logEvent(eventName, builder)
    }

    override fun logContentList(event: ContentListEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addContentList(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * The custom path from here on differs only in which AnalyticsParams helper fills the builder.
     * Event names and attribute keys are decided by the event and that helper, not by this class.
     */
    override fun logValvaTro(event: ValvaTroEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addValvaTro(builder, event)
        logEvent(eventName, builder)
    }

    override fun logVoucherApply(event: VoucherApplyEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addVoucherApply(builder, event)
        logEvent(eventName, builder)
    }

    override fun logButtonAction(event: ButtonActionEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addButtonAction(builder, event)
        logEvent(eventName, builder)
    }

    override fun logTimeMeasurement(event: TimeMeasurementEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addTimeMeasurement(builder, event)
        logEvent(eventName, builder)
    }

    override fun logWidgetAdd(event: WidgetAddEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addWidgetAdd(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * Logout is a custom event here, while login uses Answers' built-in login event.
     */
    override fun logLogout(event: LogoutEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addLogout(builder, event)
        logEvent(eventName, builder)
    }

    override fun logFilterUsage(event: FilterUsageEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addFilterUsage(builder, event)
        logEvent(eventName, builder)
    }

    override fun logFilterValues(event: FilterValuesEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addFilterValues(builder, event)
        logEvent(eventName, builder)
    }

    override fun logAskQuestion(event: AskQuestionEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addAskQuestion(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * Geopush, remote push, system push and Firebase push each have their own helper and produce
     * separate custom events.
     */
    override fun logGeopush(event: GeopushEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addGeopush(builder, event)
        logEvent(eventName, builder)
    }

    override fun logRemotePush(event: RemotePushEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addRemotePush(builder, event)
        logEvent(eventName, builder)
    }

    override fun logSystemPush(event: SystemPushEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addSystemPush(builder, event)
        logEvent(eventName, builder)
    }

    override fun logFirebasePush(event: FirebasePushEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addFirebasePush(builder, event)
        logEvent(eventName, builder)
    }

    override fun logUtm(event: UtmEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addUtm(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * No Answers call is made for UserInfoEvent, so it leaves no record in Answers.
     */
    override fun logUserInfo(event: UserInfoEvent) { /* ignored */ }

    override fun logDeeplink(event: DeeplinkEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addDeeplink(builder, event)
        logEvent(eventName, builder)
    }

    override fun logTravel(event: TravelEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addTravel(builder, event)
        logEvent(eventName, builder)
    }

    override fun logFamilyButton(event: FamilyButtonEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addFamilyButton(builder, event)
        logEvent(eventName, builder)
    }

    override fun logChurnPredictionNotification(event: ChurnPredictionNotificationEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addChurnPredictionNotification(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * The method name differs from its helper: churn-prediction worker results are filled by
     * addChurnPredictionResult.
     */
    override fun logChurnPredictionWorkerResult(event: ChurnPredictionResultEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addChurnPredictionResult(builder, event)
        logEvent(eventName, builder)
    }

    override fun logVoucherRefundation(event: VoucherRefundationEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addVoucherRefundation(builder, event)
        logEvent(eventName, builder)
    }

    override fun logPartnerProfile(event: PartnerProfileEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addPartnerProfile(builder, event)
        logEvent(eventName, builder)
    }

    override fun logTravelAgencyRequest(event: TravelAgencyRequestEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addTravelAgencyRequest(builder, event)
        logEvent(eventName, builder)
    }

    override fun logCampaign(event: CampaignEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addCampaign(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * Filled by addCampaignUnlock, the helper named with "Unlock" last.
     */
    override fun logUnlockCampaign(event: CampaignUnlockEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addCampaignUnlock(builder, event)
        logEvent(eventName, builder)
    }

    override fun logGemOpen(event: GemOpenEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addGemOpen(builder, event)
        logEvent(eventName, builder)
    }

    override fun logGemRegister(event: GemRegisterEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addGemRegister(builder, event)
        logEvent(eventName, builder)
    }

    override fun logMapProductClicked(event: MapProductClickedEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addMapProductClicked(builder, event)
        logEvent(eventName, builder)
    }

    /**
     * Filled by addFlashNews, so the helper name does not include "Seen".
     */
    override fun logFlashNewsSeen(event: FlashNewsEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addFlashNews(builder, event)
        logEvent(eventName, builder)
    }

    // Sends a custom event carrying every non-null bundle value as a string attribute
    private fun logEvent(eventName: String, builder: AnalyticsParamsBuilder) {
        // The custom event's name is exactly the domain event's eventName string.
        val event = CustomEvent(eventName)
        // build() yields a Bundle, as the keySet and get calls below show; its keys become the
        // attribute names one to one.
        val bundle = builder.build()
        // Every key is visited once, in the order keySet returns them. Answers therefore receives
        // one attribute per key with a non-null value.
        for (key in bundle.keySet()) {
            // Values are read untyped, so numbers, booleans and strings all pass through the same
            // branch.
            val value = bundle.get(key)
            // Keys whose value is null are dropped, so the custom event carries no attribute for
            // them rather than a "null" string.
            if (value != null) {
                // Every kept value is sent as text. For example, an Int 3 becomes "3" and a
                // Boolean false becomes "false".
                event.putCustomAttribute(key, value.toString())
            }
        }
        // Exactly one custom event is sent per logEvent call, after all attributes have been
        // added.
        answers.logCustom(event)
    }

    companion object
}
