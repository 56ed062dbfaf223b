/*
 * Defines the contract every analytics tracker fulfils: one method for each event type, each
 * taking a single typed event and returning nothing. There is no generic entry point, so a caller
 * must pick the method that matches the event's class. The methods are grouped by topic in
 * regions. An implementer must supply all 45 of them unless it is abstract, as BaseEventTracker
 * is. The interface sets no order of calls and holds no shared state.
 */
package app.analytics.log.base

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

/**
 * None of these methods has a default body. Adding one therefore forces every concrete
 * implementer, DebugLogTracker included, to add an override before the build succeeds.
 */
interface EventTracker {
    // region Interaction and app usage

    fun trackAskQuestion(event: AskQuestionEvent)
    /**
     * Button actions arrive through their own method, separate from screen views and searches.
     */
    fun trackButtonAction(event: ButtonActionEvent)
    fun trackValvaTro(event: ValvaTroEvent)
    fun trackRate(event: RateEvent)
    fun trackSearch(event: SearchEvent)
    fun trackShare(event: ShareEvent)
    /**
     * Applying a voucher and refunding one are separate calls with separate event types.
     * Implementers cannot handle both by checking a flag on one event.
     */
    fun trackVoucherApply(event: VoucherApplyEvent)
    fun trackVoucherRefundation(event: VoucherRefundationEvent)

    // endregion

    // region Products and content

    fun trackContentList(event: ContentListEvent)
    /**
     * Product and voucher detail views are separate calls, so each implementer decides for itself
     * whether to treat them alike.
     */
    fun trackDetailProduct(event: DetailProductEvent)
    fun trackDetailVoucher(event: DetailVoucherEvent)
    fun trackFamilyButton(event: FamilyButtonEvent)
    fun trackPartnerProfile(event: PartnerProfileEvent)
    /**
     * Screen views share this region with content detail calls but carry their own event type.
     */
    fun trackScreen(event: ScreenEvent)
    fun trackTravelAgencyRequest(event: TravelAgencyRequestEvent)
    /**
     * Viewing a campaign and unlocking one are distinct calls. Nothing here links an unlock to an
     * earlier campaign view.
     */
    fun trackCampaign(event: CampaignEvent)
    fun trackCampaignUnlock(event: CampaignUnlockEvent)
    /**
     * Filter usage and filter values come through two independent calls. An implementer that wants
     * them together must correlate them itself.
     */
    fun trackFilterUsage(event: FilterUsageEvent)
    fun trackFilterValues(event: FilterValuesEvent)
    fun trackMapProductClicked(event: MapProductClickedEvent)

    // endregion

    // region Deeplinks and UTMs

    fun trackDeeplink(event: DeeplinkEvent)
    /**
     * UTM data has its own method apart from trackDeeplink. The interface does not require one to
     * be called before the other.
     */
    fun trackUtm(event: UtmEvent)

    // endregion

    // region Gems

    fun trackGemOpen(event: GemOpenEvent)
    /**
     * Opening a gem and registering one are separate methods with separate event types.
     */
    fun trackGemRegister(event: GemRegisterEvent)

    // endregion

    // region Push events

    fun trackChurnPredictionNotification(event: ChurnPredictionNotificationEvent)
    /**
     * The churn prediction notification sits among the push methods here. Its prediction result is
     * declared under the prediction region.
     */
    fun trackFirebasePush(event: FirebasePushEvent)
    fun trackFlashNews(event: FlashNewsEvent)
    fun trackGeopush(event: GeopushEvent)
    fun trackRemotePush(event: RemotePushEvent)
    /**
     * Each push source has its own event type, so a new push source needs a new method here and in
     * every implementer.
     */
    fun trackSystemPush(event: SystemPushEvent)

    // endregion

    // region Misc events

    fun trackTimeMeasurement(event: TimeMeasurementEvent)
    /**
     * Time measurement and widget add events are grouped only by region; the interface relates
     * them no further.
     */
    fun trackWidgetAdd(event: WidgetAddEvent)

    // endregion

    // region Prediction events

    fun trackChurnPredictionResult(event: ChurnPredictionResultEvent)
    /**
     * Travel events are grouped with prediction results, though they belong to a different event
     * class.
     */
    fun trackTravel(event: TravelEvent)

    // endregion

    // region Shopping events

    fun trackAddToCart(event: AddToCartEvent)
    /**
     * The shopping methods cover cart, checkout, payment and purchase as independent calls. The
     * interface does not enforce their usual sequence.
     */
    fun trackBankAppPayment(event: BankAppPaymentEvent)
    fun trackOrderPayment(event: OrderPaymentEvent)
    fun trackPaymentFailed(event: PaymentFailedEvent)
    fun trackPurchase(event: PurchaseEvent)
    /**
     * The purchase source is a separate event from the purchase itself, so implementers receive
     * them as two calls.
     */
    fun trackPurchaseSource(event: PurchaseSourceEvent)
    fun trackStartCheckout(event: StartCheckoutEvent)

    // endregion

    // region User events

    fun trackLogin(event: LoginEvent)
    /**
     * LogoutEvent carries an accessToken. DebugLogTracker nulls it before logging, while other
     * implementers receive whatever value the caller passed.
     */
    fun trackLogout(event: LogoutEvent)
    fun trackRegistration(event: RegistrationEvent)
    /**
     * User info is reported separately from login and registration, in its own event type.
     */
    fun trackUserInfo(event: UserInfoEvent)

    // endregion
}
