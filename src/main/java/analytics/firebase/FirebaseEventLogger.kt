/*
 * Turns each typed analytics event from the app's domain layer into Firebase Analytics calls. The
 * class overrides one track method per event type from BaseEventTracker. Each method takes a fresh
 * builder from newParamsBuilder and fills it in one of two ways: inline, using Firebase's standard
 * event and parameter names, or through the matching AnalyticsParams.add helper. It then hands the
 * builder to sendEvent, which builds the bundle and logs it. Two methods also change Firebase
 * state directly: trackScreen sets the current screen, and trackUserInfo sets the user id and user
 * properties.
 */
package analytics.firebase

import com.google.firebase.analytics.FirebaseAnalytics

import cz.zalvidor.app.App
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
import app.analytics.log.base.BaseEventTracker

/**
 * Each override is independent and keeps no state between calls, so events can be tracked in any
 * order; the only shared state is the Firebase instance below.
 */
class FirebaseEventLogger : BaseEventTracker() {

    /**
     * The instance is fetched eagerly when the logger is constructed, so App.getAppContext() must
     * already return a usable context by then. The field is nullable and every use goes through a
     * safe call, so while it is null, events and user properties are dropped without any error.
     */
    private var firebaseAnalytics: FirebaseAnalytics? =
        FirebaseAnalytics.getInstance(App.getAppContext())

    /**
     * A new builder is created for every event, so parameters added for one event can never appear
     * in the bundle of another. The FIREBASE provider tag is passed to
     * AnalyticsParamsBuilder.create so the builder can tailor itself to this backend.
     */
    private fun newParamsBuilder() =
        AnalyticsParamsBuilder.create(AnalyticsProvider.FIREBASE)

    /**
     * One screen view has two effects. It updates Firebase's current-screen state, with screenName
     * used both as the screen name and as the class override. It also logs a separate event under
     * event.eventName that carries the same name as a parameter.
     */
    override fun trackScreen(event: ScreenEvent) {
        firebaseAnalytics?.setCurrentScreen(
            event.activity,
            event.screenName,
            event.screenName
        )

        val params = newParamsBuilder()
            .with(ScreenEvent.SCREEN_NAME, event.screenName)

        sendEvent(event.eventName, params)
    }

    /**
     * Uses Firebase's standard SIGN_UP event even for failed attempts. Success and failure share
     * one event name and are told apart only by the custom "success" flag.
     */
    override fun trackRegistration(event: RegistrationEvent) {
        sendEvent(
            FirebaseAnalytics.Event.SIGN_UP,
            newParamsBuilder()
                .with(FirebaseAnalytics.Param.SIGN_UP_METHOD, event.method.toString())
                .with("success", event.isSuccess)
        )
    }

    /**
     * Same pattern as registration: the standard LOGIN event with the method as text and a
     * "success" flag, so failed logins are counted under LOGIN too.
     */
    override fun trackLogin(event: LoginEvent) {
        sendEvent(
            FirebaseAnalytics.Event.LOGIN,
            newParamsBuilder()
                .with(FirebaseAnalytics.Param.METHOD, event.method.toString())
                .with("success", event.isSuccess)
        )
    }

    /**
     * The share type is converted to its string form because it is sent as a text parameter next
     * to the shared item's id and name.
     */
    override fun trackShare(event: ShareEvent) {

        sendEvent(
            FirebaseAnalytics.Event.SHARE,
            newParamsBuilder()
                .with(FirebaseAnalytics.Param.ITEM_ID, event.id)
                .with(FirebaseAnalytics.Param.ITEM_NAME, event.name)
                .with("type", event.type.toString())
        )
    }

    /**
     * Unlike share and search, rating is logged under the event's own eventName, not a standard
     * Firebase event. Rating value, image flag and gallery app travel as custom parameters.
     */
    override fun trackRate(event: RateEvent) {
        val params = newParamsBuilder()
            .with(FirebaseAnalytics.Param.ITEM_ID, event.id)
            .with(FirebaseAnalytics.Param.ITEM_NAME, event.name)
            .with("rating", event.rating)
            .with("withImage", event.isWithImage)
            .with("galleryApp", event.galleryApp)

        sendEvent(event.eventName, params)
    }

    /**
     * Quantity is fixed at 1, so each call records exactly one unit of the item at
     * itemPrice.amount, in the currency given by currencyCode.
     */
    override fun trackAddToCart(event: AddToCartEvent) {

        sendEvent(
            FirebaseAnalytics.Event.ADD_TO_CART,
            newParamsBuilder()
                .with(FirebaseAnalytics.Param.ITEM_ID, event.id)
                .with(FirebaseAnalytics.Param.ITEM_NAME, event.itemName)
                .with(FirebaseAnalytics.Param.ITEM_CATEGORY, event.itemCategory)
                .with(FirebaseAnalytics.Param.PRICE, event.itemPrice.amount)
                .with(FirebaseAnalytics.Param.QUANTITY, 1L)
                .with(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        )
    }

    /**
     * VALUE holds the total price and "item_price" holds the unit price. For example, 3 items at
     * 100 would send VALUE 300 and item_price 100, with QUANTITY carrying itemCount. The checkout
     * token goes under TRANSACTION_ID, the same key trackPurchase uses for its token.
     */
    override fun trackStartCheckout(event: StartCheckoutEvent) {

        sendEvent(
            FirebaseAnalytics.Event.BEGIN_CHECKOUT,
            newParamsBuilder()
                .with(FirebaseAnalytics.Param.TRANSACTION_ID, event.token)
                .with(FirebaseAnalytics.Param.ITEM_ID, event.itemId)
                .with(FirebaseAnalytics.Param.ITEM_NAME, event.itemName)
                .with(FirebaseAnalytics.Param.ITEM_CATEGORY, event.itemCategory)
                .with(FirebaseAnalytics.Param.VALUE, event.totalPrice.amount)
                .with(FirebaseAnalytics.Param.QUANTITY, event.itemCount)
                .with(FirebaseAnalytics.Param.CURRENCY, currencyCode)
                .with("item_price", event.itemPrice.amount)
                .with(FirebaseAnalytics.Param.METHOD, event.method)
                .with("purchase_special_type", event.purchaseSpecialType)
        )
    }

    /**
     * PRICE is the unit price and VALUE the total before discount; the discounted total is sent
     * separately as "discounted_total_price". purchaseSpecialType is sent in its string form here.
     */
    override fun trackPurchase(event: PurchaseEvent) {
        val params = newParamsBuilder()
            .with(FirebaseAnalytics.Param.TRANSACTION_ID, event.token)
            .with(FirebaseAnalytics.Param.ITEM_ID, event.itemId)
            .with(FirebaseAnalytics.Param.ITEM_NAME, event.itemName)
            .with(FirebaseAnalytics.Param.ITEM_CATEGORY, event.itemCategory)
            .with(FirebaseAnalytics.Param.PRICE, event.itemPrice.amount)
            .with(FirebaseAnalytics.Param.VALUE, event.totalPrice.amount)
            .with(FirebaseAnalytics.Param.QUANTITY, event.itemCount)
            .with(FirebaseAnalytics.Param.CURRENCY, currencyCode)
            .with("success", event.isSuccess)
            .with("discounted_total_price", event.discountedTotalPrice.amount)
            .with(FirebaseAnalytics.Param.METHOD, event.method)
            .with("gift_amount", event.giftAmount)
            .with("gift_wrapping_amount", event.giftWrappingAmount)
            .with("purchase_special_type", event.purchaseSpecialType.toString())

        // A successful purchase is logged twice from the same builder: first as
        // "ecommerce_purchase", then under event.eventName. A failed purchase produces only the
        // second call, so "ecommerce_purchase" counts successes alone.
        if (event.isSuccess) {
            sendEvent("ecommerce_purchase", params)
        }

        // This call runs whether or not the purchase succeeded, so event.eventName carries both
        // outcomes, told apart by the "success" parameter.
        sendEvent(event.eventName, params)
    }

    /**
     * From here on, many methods hand parameter filling to a matching AnalyticsParams helper.
     * `also` runs that helper on the new builder and then passes the same builder on to sendEvent.
     */
    override fun trackPurchaseSource(event: PurchaseSourceEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addPurchaseSource(it, event) }
        )
    }

    /**
     * orderId goes under TRANSACTION_ID, so order payments and purchases share the same
     * transaction key in Firebase.
     */
    override fun trackOrderPayment(event: OrderPaymentEvent) {
        val params = newParamsBuilder()
            .with("success", event.isSuccess)
            .with(FirebaseAnalytics.Param.TRANSACTION_ID, event.orderId)
            .with(FirebaseAnalytics.Param.METHOD, event.method)
            .with(FirebaseAnalytics.Param.VALUE, event.totalPrice.amount)

        // Same rule as trackPurchase: a successful order payment is also logged as
        // "ecommerce_purchase" with identical parameters before the per-event log below.
        if (event.isSuccess) {
            sendEvent("ecommerce_purchase", params)
        }
        sendEvent(event.eventName, params)
    }

    override fun trackBankAppPayment(event: BankAppPaymentEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addBankAppPayment(it, event) }
        )
    }

    override fun trackPaymentFailed(event: PaymentFailedEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addPaymentFailed(it, event) }
        )
    }

    /**
     * Logs no event. Instead it sets the user id and a set of user properties, and Firebase
     * attaches these to events logged afterwards. Each value is turned into a string with toString
     * because user properties take string values. Calling this again overwrites earlier values
     * under the same keys.
     */
    override fun trackUserInfo(event: UserInfoEvent) {
        firebaseAnalytics?.setUserId(event.userId.toString())

        firebaseAnalytics?.setUserProperty("user_gender", event.gender.toString())

        firebaseAnalytics?.setUserProperty(
            "user_credits_count",
            event.creditsCount.toString()
        )

        firebaseAnalytics?.setUserProperty(
            "user_level",
            event.userLevel.toString()
        )

        firebaseAnalytics?.setUserProperty(
            "fortune_wheel_spins",
            event.valvaTroSpins.toString()
        )

        firebaseAnalytics?.setUserProperty(
            "push_enabled_all",
            event.allNotificationsEnabled.toString()
        )

        firebaseAnalytics?.setUserProperty(
            "gps_allowed",
            event.gpsAllowed.toString()
        )

        firebaseAnalytics?.setUserProperty(
            "is_anonymous",
            event.isAnonymous.toString()
        )

        // Writes one property per notification group entry. The key is "push_enabled_" followed by
        // the group's lowercased string form. For example, a group whose toString is "NEWS" with
        // enabled false sets "push_enabled_news" to "false". Groups that are absent from the
        // collection keep whatever value they had before.
        event.notificationGroup.forEach { (notificationGroup, enabled) ->
            val property =
                "push_enabled_" + notificationGroup.toString().toLowerCase()
            firebaseAnalytics?.setUserProperty(property, enabled.toString())
        }
    }

    /**
     * The standard SEARCH event carries the query as SEARCH_TERM, plus a custom "type" in string
     * form so different searches can be told apart.
     */
    override fun trackSearch(event: SearchEvent) {
        sendEvent(
            FirebaseAnalytics.Event.SEARCH,
            newParamsBuilder()
                .with("type", event.type.toString())
                .with(FirebaseAnalytics.Param.SEARCH_TERM, event.query)
        )
    }

    /**
     * The standard VIEW_ITEM event is extended with "from_category" and "from_screen", which
     * record where the user opened the product from.
     */
    override fun trackDetailProduct(event: DetailProductEvent) {
        sendEvent(
            FirebaseAnalytics.Event.VIEW_ITEM,
            newParamsBuilder()
                .with(FirebaseAnalytics.Param.ITEM_ID, event.productId)
                .with(FirebaseAnalytics.Param.ITEM_NAME, event.productName)
                .with(FirebaseAnalytics.Param.ITEM_CATEGORY, event.productCategory)
                .with("from_category", event.fromCategory)
                .with("from_screen", event.fromScreen)
        )
    }

    override fun trackDetailVoucher(event: DetailVoucherEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addDetailVoucher(it, event) }
        )
    }

    /**
     * The list's name is sent under ITEM_CATEGORY, not ITEM_NAME. A list is reported as a
     * category, with its id as ITEM_ID and typeValue as "type".
     */
    override fun trackContentList(event: ContentListEvent) {
        sendEvent(
            FirebaseAnalytics.Event.VIEW_ITEM_LIST,
            newParamsBuilder()
                .with(FirebaseAnalytics.Param.ITEM_ID, event.id)
                .with(FirebaseAnalytics.Param.ITEM_CATEGORY, event.name)
                .with("type", event.typeValue)
        )
    }

    override fun trackValvaTro(event: ValvaTroEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addValvaTro(it, event) }
        )
    }

    /**
     * A voucher apply event carries only what AnalyticsParams.addVoucherApply puts on the builder;
     * nothing else is added here.
     */
    override fun trackVoucherApply(event: VoucherApplyEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addVoucherApply(it, event) }
        )
    }

    override fun trackButtonAction(event: ButtonActionEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addButtonAction(it, event) }
        )
    }

    override fun trackTimeMeasurement(event: TimeMeasurementEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addTimeMeasurement(it, event) }
        )
    }

    override fun trackWidgetAdd(event: WidgetAddEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addWidgetAdd(it, event) }
        )
    }

    /**
     * Logout is logged as an ordinary event. Unlike trackUserInfo, it does not clear or change the
     * user id or user properties in Firebase.
     */
    override fun trackLogout(event: LogoutEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addLogout(it, event) }
        )
    }

    override fun trackFilterUsage(event: FilterUsageEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addFilterUsage(it, event) }
        )
    }

    override fun trackFilterValues(event: FilterValuesEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addFilterValues(it, event) }
        )
    }

    override fun trackAskQuestion(event: AskQuestionEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addAskQuestion(it, event) }
        )
    }

    override fun trackGeopush(event: GeopushEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addGeopush(it, event) }
        )
    }

    /**
     * The push tracking methods (geopush, remote, system, Firebase push) follow the same
     * delegate-and-send pattern and differ only in the helper each one calls.
     */
    override fun trackRemotePush(event: RemotePushEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addRemotePush(it, event) }
        )
    }

    override fun trackSystemPush(event: SystemPushEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addSystemPush(it, event) }
        )
    }

    override fun trackFirebasePush(event: FirebasePushEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addFirebasePush(it, event) }
        )
    }

    /**
     * UTM data is logged as a custom event under event.eventName, with its parameters added by the
     * helper, not through a Firebase campaign event name.
     */
    override fun trackUtm(event: UtmEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addUtm(it, event) }
        )
    }

    override fun trackDeeplink(event: DeeplinkEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addDeeplink(it, event) }
        )
    }

    override fun trackTravel(event: TravelEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addTravel(it, event) }
        )
    }

    override fun trackFamilyButton(event: FamilyButtonEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addFamilyButton(it, event) }
        )
    }


    /**
     * Both churn-prediction methods, for the notification and for the result, log their own
     * eventName with parameters from their dedicated helpers.
     */
    override fun trackChurnPredictionNotification(event: ChurnPredictionNotificationEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addChurnPredictionNotification(it, event) }
        )
    }

    override fun trackChurnPredictionResult(event: ChurnPredictionResultEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addChurnPredictionResult(it, event) }
        )
    }

    override fun trackVoucherRefundation(event: VoucherRefundationEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addVoucherRefundation(it, event) }
        )
    }

    override fun trackPartnerProfile(event: PartnerProfileEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addPartnerProfile(it, event) }
        )
    }

    override fun trackTravelAgencyRequest(event: TravelAgencyRequestEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addTravelAgencyRequest(it, event) }
        )
    }

    /**
     * Campaign views and campaign unlocks are logged as two separate events, each with its own
     * helper.
     */
    override fun trackCampaign(event: CampaignEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addCampaign(it, event) }
        )
    }

    override fun trackCampaignUnlock(event: CampaignUnlockEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addCampaignUnlock(it, event) }
        )
    }

    override fun trackGemOpen(event: GemOpenEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addGemOpen(it, event) }
        )
    }

    override fun trackGemRegister(event: GemRegisterEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addGemRegister(it, event) }
        )
    }

    override fun trackMapProductClicked(event: MapProductClickedEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addMapProductClicked(it, event) }
        )
    }

    /**
     * Flash news ends the list of methods that only delegate to a helper and then send.
     */
    override fun trackFlashNews(event: FlashNewsEvent) {
        sendEvent(
            event.eventName,
            newParamsBuilder()
                .also { AnalyticsParams.addFlashNews(it, event) }
        )
    }

    /**
     * Every logged event passes through here. builder.build() produces the bundle passed to
     * logEvent. When firebaseAnalytics is null, the safe call skips logEvent and does not evaluate
     * its arguments either, so build() is not called.
     */
    private fun sendEvent(eventName: String, builder: AnalyticsParamsBuilder) {
        firebaseAnalytics?.logEvent(eventName, builder.build())
    }

}
