/*
 * Implements all 45 EventTracker callbacks by turning each event into one line of text and passing
 * it to the imported log function. Each override is an expression body that forwards its typed
 * event to the private logEvent, so every call takes the same path: override, then logEvent, then
 * log. Only the logout path changes the event before formatting it, replacing its access token
 * with null. The tracker keeps no state between calls, so the callbacks may arrive in any order
 * and any number of times.
 */
package analytics.firebase

import app.analytics.log.base.BaseEventTracker
import cz.zalvidor.domain.analytics_events.actions.AskQuestionEvent
import cz.zalvidor.domain.analytics_events.actions.ButtonActionEvent
import cz.zalvidor.domain.analytics_events.actions.ValvaTroEvent
import cz.zalvidor.domain.analytics_events.actions.RateEvent
import cz.zalvidor.domain.analytics_events.actions.SearchEvent
import cz.zalvidor.domain.analytics_events.actions.ShareEvent
import cz.zalvidor.domain.analytics_events.actions.VoucherApplyEvent
import cz.zalvidor.domain.analytics_events.actions.VoucherRefundationEvent
import cz.zalvidor.domain.analytics_events.base.ABaseEvent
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
import cz.zalvidor.utils.debug.log

/**
 * BaseEventTracker implements none of the EventTracker methods, so this class must override every
 * one of them to be concrete. A method added to EventTracker needs a matching override here, or
 * this class stops compiling.
 */
class DebugLogTracker : BaseEventTracker() {

    /**
     * Each override's return type is inferred as Unit from logEvent, which matches the interface
     * signature. The event is passed through untouched.
     */
    override fun trackScreen(event: ScreenEvent) = logEvent(event)
    override fun trackRegistration(event: RegistrationEvent) = logEvent(event)
    override fun trackLogin(event: LoginEvent) = logEvent(event)
    override fun trackShare(event: ShareEvent) = logEvent(event)
    override fun trackRate(event: RateEvent) = logEvent(event)
    /**
     * Shopping events from add to cart through purchase, payment and payment failure are logged
     * exactly as given. Any amounts they carry appear only as the event's toString renders them,
     * with no currency formatting from the base class.
     */
    override fun trackAddToCart(event: AddToCartEvent) = logEvent(event)
    override fun trackStartCheckout(event: StartCheckoutEvent) = logEvent(event)
    override fun trackPurchase(event: PurchaseEvent) = logEvent(event)
    override fun trackPurchaseSource(event: PurchaseSourceEvent) = logEvent(event)
    override fun trackOrderPayment(event: OrderPaymentEvent) = logEvent(event)
    override fun trackBankAppPayment(event: BankAppPaymentEvent) = logEvent(event)
    override fun trackPaymentFailed(event: PaymentFailedEvent) = logEvent(event)
    override fun trackUserInfo(event: UserInfoEvent) = logEvent(event)
    override fun trackSearch(event: SearchEvent) = logEvent(event)
    override fun trackDetailProduct(event: DetailProductEvent) = logEvent(event)
    override fun trackDetailVoucher(event: DetailVoucherEvent) = logEvent(event)
    override fun trackContentList(event: ContentListEvent) = logEvent(event)
    override fun trackValvaTro(event: ValvaTroEvent) = logEvent(event)
    override fun trackVoucherApply(event: VoucherApplyEvent) = logEvent(event)
    override fun trackVoucherRefundation(event: VoucherRefundationEvent) = logEvent(event)
    override fun trackButtonAction(event: ButtonActionEvent) = logEvent(event)
    override fun trackTimeMeasurement(event: TimeMeasurementEvent) = logEvent(event)
    override fun trackWidgetAdd(event: WidgetAddEvent) = logEvent(event)
    /**
     * Logs the result of copy(accessToken = null) rather than the caller's event. The printed text
     * therefore shows a null token in place of whatever token the caller supplied.
     */
    override fun trackLogout(event: LogoutEvent) = logEvent(event.copy(accessToken = null))
    override fun trackFilterUsage(event: FilterUsageEvent) = logEvent(event)
    override fun trackFilterValues(event: FilterValuesEvent) = logEvent(event)
    override fun trackAskQuestion(event: AskQuestionEvent) = logEvent(event)
    override fun trackPartnerProfile(event: PartnerProfileEvent) = logEvent(event)
    override fun trackTravelAgencyRequest(event: TravelAgencyRequestEvent) = logEvent(event)
    override fun trackCampaign(event: CampaignEvent) = logEvent(event)
    override fun trackCampaignUnlock(event: CampaignUnlockEvent) = logEvent(event)
    override fun trackGemOpen(event: GemOpenEvent) = logEvent(event)
    override fun trackGemRegister(event: GemRegisterEvent) = logEvent(event)
    override fun trackMapProductClicked(event: MapProductClickedEvent) = logEvent(event)
    /**
     * Flash news is logged like the push callbacks below, although it is declared apart from them.
     */
    override fun trackFlashNews(event: FlashNewsEvent) = logEvent(event)

    // region Push events

    override fun trackGeopush(event: GeopushEvent) = logEvent(event)
    /**
     * Push callbacks differ only in their parameter type. In the log the kind of push shows only
     * through the event's eventName and its string form.
     */
    override fun trackRemotePush(event: RemotePushEvent) = logEvent(event)
    override fun trackSystemPush(event: SystemPushEvent) = logEvent(event)
    override fun trackFirebasePush(event: FirebasePushEvent) = logEvent(event)

    // endregion

    // region Deeplinks and UTMs

    override fun trackUtm(event: UtmEvent) = logEvent(event)
    /**
     * Deeplink and UTM events reach the log as two separate lines, even when both arise from the
     * same link, because nothing here merges them.
     */
    override fun trackDeeplink(event: DeeplinkEvent) = logEvent(event)

    // endregion

    override fun trackTravel(event: TravelEvent) = logEvent(event)
    override fun trackFamilyButton(event: FamilyButtonEvent) = logEvent(event)
    override fun trackChurnPredictionNotification(event: ChurnPredictionNotificationEvent) = logEvent(event)
    override fun trackChurnPredictionResult(event: ChurnPredictionResultEvent) = logEvent(event)

    /**
     * Takes the shared base type, so all 45 typed overrides can use this one formatter. The text
     * is eventName, a space, then the event's toString output. For example, an event whose
     * eventName is "search" becomes "search " followed by that event's rendered fields.
     */
    private fun logEvent(event: ABaseEvent) {
        // The first argument is this tracker instance, and the second is the formatted line.
        log(this, "${event.eventName} $event")
    }
}
