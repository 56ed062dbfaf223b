/*
 * Declares one abstract log method per analytics event type and builds everything else on them as
 * default methods: overloaded aliases such as log, track, logEvent, trackEvent and addToCart, and
 * overrides of the EventTracker track methods. Every alias and every override forwards straight to
 * a single log method and does no work of its own. An implementation therefore has to supply only
 * the log methods, and an event passed through any entry point reaches its log method once per
 * call. For the overloaded aliases, the method that runs is picked at compile time from the
 * argument's declared type.
 */
package cz.zalvidor.interactors

import cz.zalvidor.domain.analytics_events.actions.AskQuestionEvent
import cz.zalvidor.domain.analytics_events.actions.ButtonActionEvent
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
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

// Logs the events of the screens; AnalyticsInteractorImpl sends each one to every tracker. It is also the
// ButtonActionListener (an EventTracker) that appModule and InteractorDProvider name: one object serves both.
interface IAnalyticsInteractor : ButtonActionListener {

    /**
     * This is the abstract core. A new event type needs a method here, plus whatever aliases or
     * tracker overrides should reach it. Some have no alias at all; logScreen, for example, is
     * reached only through trackScreen.
     */
    fun logScreen(event: ScreenEvent)
    fun logRegistration(event: RegistrationEvent)
    /**
     * logLogin has the most routes in: log(LoginEvent), logEvent(LoginEvent) and trackLogin all
     * end here.
     */
    fun logLogin(event: LoginEvent)
    /**
     * logShare and logRate have no alias; trackShare and trackRate are their only routes in.
     */
    fun logShare(event: ShareEvent)
    fun logRate(event: RateEvent)
    fun logAddToCart(event: AddToCartEvent)
    fun logStartCheckout(event: StartCheckoutEvent)
    fun logPurchase(event: PurchaseEvent)
    /**
     * logPurchase and logPurchaseSource are separate calls with nothing linking them, so a
     * purchase path that wants both must make both.
     */
    fun logPurchaseSource(event: PurchaseSourceEvent)
    fun logOrderPayment(event: OrderPaymentEvent)
    fun logBankAppPayment(event: BankAppPaymentEvent)
    fun logPaymentFailed(event: PaymentFailedEvent)
    fun logUserInfo(event: UserInfoEvent)
    fun logDetailProduct(event: DetailProductEvent)
    fun logDetailVoucher(event: DetailVoucherEvent)
    fun logSearch(event: SearchEvent)
    fun logContentList(event: ContentListEvent)
    fun logValvaTro(event: ValvaTroEvent)
    fun logVoucherApply(event: VoucherApplyEvent)
    /**
     * Target of all eight ButtonActions aliases and of trackButtonAction(ButtonActionEvent).
     */
    fun logButtonAction(event: ButtonActionEvent)
    /**
     * logTimeMeasurement and logWidgetAdd likewise have only trackTimeMeasurement and
     * trackWidgetAdd as routes in.
     */
    fun logTimeMeasurement(event: TimeMeasurementEvent)
    fun logWidgetAdd(event: WidgetAddEvent)
    fun logLogout(event: LogoutEvent)
    fun logFilterUsage(event: FilterUsageEvent)
    fun logFilterValues(event: FilterValuesEvent)
    fun logAskQuestion(event: AskQuestionEvent)
    /**
     * logGeopush has two routes in: logEvent(GeopushEvent) and trackGeopush.
     */
    fun logGeopush(event: GeopushEvent)
    fun logRemotePush(event: RemotePushEvent)
    fun logSystemPush(event: SystemPushEvent)
    fun logFirebasePush(event: FirebasePushEvent)
    fun logUtm(event: UtmEvent)
    fun logDeeplink(event: DeeplinkEvent)
    fun logTravel(event: TravelEvent)
    fun logFamilyButton(event: FamilyButtonEvent)
    fun logChurnPredictionNotification(event: ChurnPredictionNotificationEvent)
    /**
     * The name differs from its callers: both logEvent(ChurnPredictionResultEvent) and
     * trackChurnPredictionResult end here.
     */
    fun logChurnPredictionWorkerResult(event: ChurnPredictionResultEvent)
    fun logVoucherRefundation(event: VoucherRefundationEvent)
    /**
     * logPartnerProfile has only trackPartnerProfile as its route in.
     */
    fun logPartnerProfile(event: PartnerProfileEvent)
    fun logTravelAgencyRequest(event: TravelAgencyRequestEvent)
    fun logCampaign(event: CampaignEvent)
    /**
     * Reached by trackCampaignUnlock; the two names put their words in a different order.
     */
    fun logUnlockCampaign(event: CampaignUnlockEvent)
    fun logGemOpen(event: GemOpenEvent)
    fun logGemRegister(event: GemRegisterEvent)
    fun logMapProductClicked(event: MapProductClickedEvent)
    /**
     * Reached only by trackFlashNews; no alias takes a FlashNewsEvent.
     */
    fun logFlashNewsSeen(event: FlashNewsEvent)

    // The names the screens call these by

    fun log(action: ButtonActions) = logButtonAction(action)
    fun track(action: ButtonActions) = logButtonAction(action)
    fun logEvent(action: ButtonActions) = logButtonAction(action)
    fun logAction(action: ButtonActions) = logButtonAction(action)
    fun trackAction(action: ButtonActions) = logButtonAction(action)
    /**
     * trackButtonAction is overloaded: this one takes ButtonActions and the override below takes a
     * ButtonActionEvent; both end in logButtonAction.
     */
    fun trackButtonAction(action: ButtonActions) = logButtonAction(action)
    fun onButtonAction(action: ButtonActions) = logButtonAction(action)
    fun logButton(action: ButtonActions) = logButtonAction(action)

    /**
     * Each typed alias accepts only its own event class or a subclass. For example,
     * log(loginEvent) resolves here at compile time and calls logLogin.
     */
    fun log(event: LoginEvent) = logLogin(event)
    fun log(event: FamilyButtonEvent) = logFamilyButton(event)
    fun log(event: FilterUsageEvent) = logFilterUsage(event)
    fun log(event: FilterValuesEvent) = logFilterValues(event)
    fun log(event: MapProductClickedEvent) = logMapProductClicked(event)
    fun log(event: GemOpenEvent) = logGemOpen(event)
    fun log(event: TravelAgencyRequestEvent) = logTravelAgencyRequest(event)
    /**
     * track is overloaded over five event types and ButtonActions; it behaves no differently from
     * log or logEvent.
     */
    fun track(event: AskQuestionEvent) = logAskQuestion(event)
    fun track(event: ValvaTroEvent) = logValvaTro(event)
    fun track(event: GemRegisterEvent) = logGemRegister(event)
    fun track(event: DeeplinkEvent) = logDeeplink(event)
    fun track(event: UtmEvent) = logUtm(event)
    /**
     * Duplicates log(LoginEvent): both call logLogin, so either name gives the same single log
     * call.
     */
    fun logEvent(event: LoginEvent) = logLogin(event)
    fun logEvent(event: SearchEvent) = logSearch(event)
    fun logEvent(event: ContentListEvent) = logContentList(event)
    fun logEvent(event: TravelEvent) = logTravel(event)
    fun logEvent(event: DetailProductEvent) = logDetailProduct(event)
    fun logEvent(event: DetailVoucherEvent) = logDetailVoucher(event)
    fun logEvent(event: GeopushEvent) = logGeopush(event)
    fun logEvent(event: VoucherApplyEvent) = logVoucherApply(event)
    fun logEvent(event: VoucherRefundationEvent) = logVoucherRefundation(event)
    fun logEvent(event: StartCheckoutEvent) = logStartCheckout(event)
    fun logEvent(event: PurchaseEvent) = logPurchase(event)
    fun logEvent(event: PurchaseSourceEvent) = logPurchaseSource(event)
    fun logEvent(event: PaymentFailedEvent) = logPaymentFailed(event)
    fun logEvent(event: OrderPaymentEvent) = logOrderPayment(event)
    /**
     * The two churn events keep separate targets: results go to logChurnPredictionWorkerResult and
     * notifications go to logChurnPredictionNotification.
     */
    fun logEvent(event: ChurnPredictionResultEvent) = logChurnPredictionWorkerResult(event)
    fun logEvent(event: ChurnPredictionNotificationEvent) = logChurnPredictionNotification(event)
    /**
     * trackEvent exists only for the system and remote push events.
     */
    fun trackEvent(event: SystemPushEvent) = logSystemPush(event)
    fun trackEvent(event: RemotePushEvent) = logRemotePush(event)
    /**
     * addToCart is the one alias for AddToCartEvent; trackAddToCart below reaches the same method.
     */
    fun addToCart(event: AddToCartEvent) = logAddToCart(event)

    // EventTracker (the callers use trackLogout and trackBankAppPayment)

    override fun trackAskQuestion(event: AskQuestionEvent) = logAskQuestion(event)
    override fun trackButtonAction(event: ButtonActionEvent) = logButtonAction(event)
    override fun trackValvaTro(event: ValvaTroEvent) = logValvaTro(event)
    override fun trackRate(event: RateEvent) = logRate(event)
    override fun trackSearch(event: SearchEvent) = logSearch(event)
    override fun trackShare(event: ShareEvent) = logShare(event)
    override fun trackVoucherApply(event: VoucherApplyEvent) = logVoucherApply(event)
    override fun trackVoucherRefundation(event: VoucherRefundationEvent) = logVoucherRefundation(event)
    override fun trackContentList(event: ContentListEvent) = logContentList(event)
    override fun trackDetailProduct(event: DetailProductEvent) = logDetailProduct(event)
    override fun trackDetailVoucher(event: DetailVoucherEvent) = logDetailVoucher(event)
    override fun trackFamilyButton(event: FamilyButtonEvent) = logFamilyButton(event)
    override fun trackPartnerProfile(event: PartnerProfileEvent) = logPartnerProfile(event)
    override fun trackScreen(event: ScreenEvent) = logScreen(event)
    override fun trackTravelAgencyRequest(event: TravelAgencyRequestEvent) = logTravelAgencyRequest(event)
    override fun trackCampaign(event: CampaignEvent) = logCampaign(event)
    /**
     * The names differ here: trackCampaignUnlock forwards to logUnlockCampaign.
     */
    override fun trackCampaignUnlock(event: CampaignUnlockEvent) = logUnlockCampaign(event)
    override fun trackFilterUsage(event: FilterUsageEvent) = logFilterUsage(event)
    override fun trackFilterValues(event: FilterValuesEvent) = logFilterValues(event)
    override fun trackMapProductClicked(event: MapProductClickedEvent) = logMapProductClicked(event)
    override fun trackDeeplink(event: DeeplinkEvent) = logDeeplink(event)
    override fun trackUtm(event: UtmEvent) = logUtm(event)
    override fun trackGemOpen(event: GemOpenEvent) = logGemOpen(event)
    override fun trackGemRegister(event: GemRegisterEvent) = logGemRegister(event)
    override fun trackChurnPredictionNotification(event: ChurnPredictionNotificationEvent) = logChurnPredictionNotification(event)
    override fun trackFirebasePush(event: FirebasePushEvent) = logFirebasePush(event)
    /**
     * trackFlashNews forwards to logFlashNewsSeen and is the only path to it.
     */
    override fun trackFlashNews(event: FlashNewsEvent) = logFlashNewsSeen(event)
    override fun trackGeopush(event: GeopushEvent) = logGeopush(event)
    override fun trackRemotePush(event: RemotePushEvent) = logRemotePush(event)
    override fun trackSystemPush(event: SystemPushEvent) = logSystemPush(event)
    override fun trackTimeMeasurement(event: TimeMeasurementEvent) = logTimeMeasurement(event)
    override fun trackWidgetAdd(event: WidgetAddEvent) = logWidgetAdd(event)
    override fun trackChurnPredictionResult(event: ChurnPredictionResultEvent) = logChurnPredictionWorkerResult(event)
    /**
     * trackTravel and logEvent(TravelEvent) are the two routes to logTravel.
     */
    override fun trackTravel(event: TravelEvent) = logTravel(event)
    override fun trackAddToCart(event: AddToCartEvent) = logAddToCart(event)
    override fun trackBankAppPayment(event: BankAppPaymentEvent) = logBankAppPayment(event)
    override fun trackOrderPayment(event: OrderPaymentEvent) = logOrderPayment(event)
    override fun trackPaymentFailed(event: PaymentFailedEvent) = logPaymentFailed(event)
    override fun trackPurchase(event: PurchaseEvent) = logPurchase(event)
    override fun trackPurchaseSource(event: PurchaseSourceEvent) = logPurchaseSource(event)
    override fun trackStartCheckout(event: StartCheckoutEvent) = logStartCheckout(event)
    override fun trackLogin(event: LoginEvent) = logLogin(event)
    override fun trackLogout(event: LogoutEvent) = logLogout(event)
    /**
     * trackRegistration and trackUserInfo are likewise the only routes to logRegistration and
     * logUserInfo.
     */
    override fun trackRegistration(event: RegistrationEvent) = logRegistration(event)
    override fun trackUserInfo(event: UserInfoEvent) = logUserInfo(event)
}
