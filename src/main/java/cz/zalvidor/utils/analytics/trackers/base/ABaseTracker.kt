/*
 * Turns the track callbacks overridden below into abstract log methods, so a concrete tracker
 * implements only the log side. Each override takes one event type and passes the same event
 * object straight to one log method, in the same call and on the caller's thread. Nothing is
 * queued, filtered or stored here, and any exception thrown by a log method reaches whoever called
 * track. Each log method is reached from exactly one override. Most pairs share the name after the
 * prefix, but three do not, and those are marked where they occur.
 */
package cz.zalvidor.utils.analytics.trackers.base

import app.analytics.log.base.BaseEventTracker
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

// Base of the trackers that name their methods after IAnalyticsInteractor (log...): each event the interactor
// sends through EventTracker (track...) goes to the log method for its type.
abstract class ABaseTracker : BaseEventTracker() {

    /**
     * A subclass has to implement every one of these, even for an event it sends nowhere, where an
     * empty body is enough, because this class gives no defaults. A new event type therefore needs
     * both a log method here and an override below that forwards to it.
     */
    abstract fun logScreen(event: ScreenEvent)
    abstract fun logRegistration(event: RegistrationEvent)
    abstract fun logLogin(event: LoginEvent)
    abstract fun logShare(event: ShareEvent)
    abstract fun logRate(event: RateEvent)
    abstract fun logAddToCart(event: AddToCartEvent)
    abstract fun logStartCheckout(event: StartCheckoutEvent)
    abstract fun logPurchase(event: PurchaseEvent)
    abstract fun logPurchaseSource(event: PurchaseSourceEvent)
    abstract fun logOrderPayment(event: OrderPaymentEvent)
    abstract fun logBankAppPayment(event: BankAppPaymentEvent)
    abstract fun logPaymentFailed(event: PaymentFailedEvent)
    abstract fun logSearch(event: SearchEvent)
    abstract fun logDetailProduct(event: DetailProductEvent)
    abstract fun logDetailVoucher(event: DetailVoucherEvent)
    abstract fun logContentList(event: ContentListEvent)
    abstract fun logValvaTro(event: ValvaTroEvent)
    abstract fun logVoucherApply(event: VoucherApplyEvent)
    abstract fun logButtonAction(event: ButtonActionEvent)
    abstract fun logTimeMeasurement(event: TimeMeasurementEvent)
    abstract fun logWidgetAdd(event: WidgetAddEvent)
    abstract fun logLogout(event: LogoutEvent)
    abstract fun logFilterUsage(event: FilterUsageEvent)
    abstract fun logFilterValues(event: FilterValuesEvent)
    abstract fun logAskQuestion(event: AskQuestionEvent)
    abstract fun logGeopush(event: GeopushEvent)
    abstract fun logRemotePush(event: RemotePushEvent)
    abstract fun logSystemPush(event: SystemPushEvent)
    abstract fun logFirebasePush(event: FirebasePushEvent)
    abstract fun logUtm(event: UtmEvent)
    abstract fun logUserInfo(event: UserInfoEvent)
    abstract fun logDeeplink(event: DeeplinkEvent)
    abstract fun logTravel(event: TravelEvent)
    abstract fun logFamilyButton(event: FamilyButtonEvent)
    abstract fun logChurnPredictionNotification(event: ChurnPredictionNotificationEvent)
    /**
     * Reached from trackChurnPredictionResult, so searching for a log method with the callback's
     * name finds nothing.
     */
    abstract fun logChurnPredictionWorkerResult(event: ChurnPredictionResultEvent)
    abstract fun logVoucherRefundation(event: VoucherRefundationEvent)
    abstract fun logPartnerProfile(event: PartnerProfileEvent)
    abstract fun logTravelAgencyRequest(event: TravelAgencyRequestEvent)
    abstract fun logCampaign(event: CampaignEvent)
    /**
     * Reached from trackCampaignUnlock, with the two words in the other order.
     */
    abstract fun logUnlockCampaign(event: CampaignUnlockEvent)
    abstract fun logGemOpen(event: GemOpenEvent)
    abstract fun logGemRegister(event: GemRegisterEvent)
    abstract fun logMapProductClicked(event: MapProductClickedEvent)
    /**
     * Reached from trackFlashNews; the Seen suffix exists only on this side.
     */
    abstract fun logFlashNewsSeen(event: FlashNewsEvent)

    /**
     * Each override is an expression body, so its return type is whatever the log method returns.
     * That is Unit, as no log method above declares a type, and it has to stay compatible with the
     * type BaseEventTracker gives the callback. The overrides follow the order of the event
     * packages in the imports: actions, content, campaign, filters, map, deeplink, gems,
     * notifications, other, prediction, shopping and user. That order makes a missing one easy to
     * spot against the import list.
     */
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
    /**
     * A campaign and its unlock stay separate: a subclass sees the unlock only through
     * logUnlockCampaign and never through logCampaign.
     */
    override fun trackCampaign(event: CampaignEvent) = logCampaign(event)
    override fun trackCampaignUnlock(event: CampaignUnlockEvent) = logUnlockCampaign(event)
    override fun trackFilterUsage(event: FilterUsageEvent) = logFilterUsage(event)
    override fun trackFilterValues(event: FilterValuesEvent) = logFilterValues(event)
    override fun trackMapProductClicked(event: MapProductClickedEvent) = logMapProductClicked(event)
    override fun trackDeeplink(event: DeeplinkEvent) = logDeeplink(event)
    override fun trackUtm(event: UtmEvent) = logUtm(event)
    override fun trackGemOpen(event: GemOpenEvent) = logGemOpen(event)
    override fun trackGemRegister(event: GemRegisterEvent) = logGemRegister(event)
    /**
     * The notification callbacks forward one to one like the rest, FlashNews among them going to
     * logFlashNewsSeen. A churn prediction notification and a churn prediction result are
     * different event types that reach different log methods.
     */
    override fun trackChurnPredictionNotification(event: ChurnPredictionNotificationEvent) = logChurnPredictionNotification(event)
    override fun trackFirebasePush(event: FirebasePushEvent) = logFirebasePush(event)
    override fun trackFlashNews(event: FlashNewsEvent) = logFlashNewsSeen(event)
    override fun trackGeopush(event: GeopushEvent) = logGeopush(event)
    override fun trackRemotePush(event: RemotePushEvent) = logRemotePush(event)
    override fun trackSystemPush(event: SystemPushEvent) = logSystemPush(event)
    override fun trackTimeMeasurement(event: TimeMeasurementEvent) = logTimeMeasurement(event)
    override fun trackWidgetAdd(event: WidgetAddEvent) = logWidgetAdd(event)
    /**
     * trackChurnPredictionResult lands in logChurnPredictionWorkerResult, the only place a worker
     * result reaches a subclass.
     */
    override fun trackChurnPredictionResult(event: ChurnPredictionResultEvent) = logChurnPredictionWorkerResult(event)
    override fun trackTravel(event: TravelEvent) = logTravel(event)
    /**
     * Every step of the shopping flow, from the cart through checkout and payment to the purchase,
     * arrives in its own log method. No override combines or orders them, so their order is
     * whatever the caller of track produces.
     */
    override fun trackAddToCart(event: AddToCartEvent) = logAddToCart(event)
    override fun trackBankAppPayment(event: BankAppPaymentEvent) = logBankAppPayment(event)
    override fun trackOrderPayment(event: OrderPaymentEvent) = logOrderPayment(event)
    override fun trackPaymentFailed(event: PaymentFailedEvent) = logPaymentFailed(event)
    override fun trackPurchase(event: PurchaseEvent) = logPurchase(event)
    override fun trackPurchaseSource(event: PurchaseSourceEvent) = logPurchaseSource(event)
    override fun trackStartCheckout(event: StartCheckoutEvent) = logStartCheckout(event)
    /**
     * The user callbacks close the list and, like all the others, forward without any check of
     * their own.
     */
    override fun trackLogin(event: LoginEvent) = logLogin(event)
    override fun trackLogout(event: LogoutEvent) = logLogout(event)
    override fun trackRegistration(event: RegistrationEvent) = logRegistration(event)
    override fun trackUserInfo(event: UserInfoEvent) = logUserInfo(event)
}
