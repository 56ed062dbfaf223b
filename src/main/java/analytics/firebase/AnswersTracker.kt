package analytics.firebase

import com.crashlytics.android.c.a0
import com.crashlytics.android.c.b
import com.crashlytics.android.c.d0
import com.crashlytics.android.c.m0
import com.crashlytics.android.c.m_2
import com.crashlytics.android.c.n0
import com.crashlytics.android.c.n_2
import com.crashlytics.android.c.o0
import com.crashlytics.android.c.w
import com.crashlytics.android.c.y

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

class AnswersTracker : ABaseTracker() {

    private val answers = b.A()

    // A fresh builder on every access
    private val paramsBuilder: AnalyticsParamsBuilder
        get() = AnalyticsParamsBuilder.create(AnalyticsProvider.ANSWERS)

    override fun logScreen(event: ScreenEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addScreen(builder, event)
        logEvent(eventName, builder)
    }

    override fun logRegistration(event: RegistrationEvent) {
        answers.a(n0()
                .a(event.method.toString())
                .a(event.isSuccess))
    }

    override fun logLogin(event: LoginEvent) {
        answers.a(w()
                .a(event.method.toString())
                .a(event.isSuccess))
    }

    override fun logShare(event: ShareEvent) {
        answers.a(m0()
                .b(event.name)
                .a(event.id)
                .a("type", event.type.toString()))
    }

    override fun logRate(event: RateEvent) {
        answers.a(a0()
                .a(event.rating)
                .b(event.name)
                .a(event.id.toString())
                .a("withImage", event.isWithImage.toString())
                .a("galleryApp", event.galleryApp))
    }

    override fun logAddToCart(event: AddToCartEvent) {
        answers.a(com.crashlytics.android.c.a()
                .b(event.itemPrice.convertToCzk())
                .a(currency)
                .b(event.itemName)
                .c(event.itemCategory)
                .a(event.id.toString()))
    }

    override fun logStartCheckout(event: StartCheckoutEvent) {
        answers.a(o0()
                .b(event.totalPrice.convertToCzk())
                .a(currency)
                .a(event.itemCount)
                .a("method", event.method)
                .a("item_id", event.itemId)
                .a("item_price", event.itemPrice.convertToCzk())
                .a("item_name", event.itemName)
                .a("item_category", event.itemCategory)
                .a("purchase_special_type", event.purchaseSpecialType.toString()))
    }

    override fun logPurchase(event: PurchaseEvent) {
        answers.a(y()
                .b(event.totalPrice.convertToCzk())
                .a(currency)
                .b(event.itemName)
                .c(event.itemCategory)
                .a(event.itemId.toString())
                .a(event.isSuccess)
                .a("purchase_type", event.eventName)
                .a("method", event.method)
                .a("item_price", event.itemPrice.convertToCzk())
                .a("item_count", event.itemCount)
                .a("gift_amount", event.giftAmount)
                .a("gift_wrapping_amount", event.giftWrappingAmount)
                .a("discounted_total_price", event.discountedTotalPrice.convertToCzk())
                .a("purchase_special_type", event.purchaseSpecialType.toString()))
    }

    override fun logPurchaseSource(event: PurchaseSourceEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addPurchaseSource(builder, event)
        logEvent(eventName, builder)
    }

    override fun logOrderPayment(event: OrderPaymentEvent) {
        answers.a(y()
                .b(event.totalPrice.convertToCzk())
                .a(currency)
                .a(event.orderId.toString())
                .a(event.isSuccess)
                .a("purchase_type", event.eventName)
                .a("method", event.method))
    }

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

    override fun logSearch(event: SearchEvent) {
        answers.a(d0()
                .a("type", event.type.toString())
                .a(event.query))
    }

    override fun logDetailProduct(event: DetailProductEvent) {
        answers.a(m_2()
                .a(event.productId.toString())
                .b(event.productName)
                .c(event.productCategory)
                .a("from_category", event.fromCategory)
                .a("from_screen", event.fromScreen.toString()))
    }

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

    override fun logFlashNewsSeen(event: FlashNewsEvent) {
        val eventName = event.eventName
        val builder = paramsBuilder
        AnalyticsParams.addFlashNews(builder, event)
        logEvent(eventName, builder)
    }

    // Sends a custom event carrying every non-null bundle value as a string attribute
    private fun logEvent(eventName: String, builder: AnalyticsParamsBuilder) {
        val event = n_2(eventName)
        val bundle = builder.build()
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            if (value != null) {
                event.a(key, value.toString())
            }
        }
        answers.a(event)
    }

    companion object
}
