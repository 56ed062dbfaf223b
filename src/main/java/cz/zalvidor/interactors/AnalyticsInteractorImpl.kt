/*
 * Sends each analytics event to every registered tracker. Each public log method wraps its event
 * in a fresh object that can be called with a tracker, and passes it to logAction. logAction calls
 * that object once per tracker, in the order the trackers were added. The tracker list is the only
 * state: addTracker grows it and every log call reads it. Trackers must therefore be registered
 * before events are logged, because earlier events are neither kept nor replayed, and with no
 * trackers every log call does nothing.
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
import cz.zalvidor.utils.analytics.trackers.base.IAnalyticsTracker
import cz.zalvidor.utils.debug.logError

/**
 * Every interface method goes through one private loop, so error handling or dispatch order is
 * changed in logAction alone rather than in each log method.
 */
class AnalyticsInteractorImpl : IAnalyticsInteractor {

    /**
     * Keeps trackers in insertion order. Nothing here removes entries or checks for duplicates, so
     * a tracker added twice receives each event twice.
     */
    private val trackers = mutableListOf<IAnalyticsTracker>()

    /**
     * This is not an interface member, so a caller must hold the concrete type to register
     * trackers. A new tracker only sees events logged after this call returns.
     */
    fun addTracker(tracker: IAnalyticsTracker) {
        trackers.add(tracker)
    }

    /**
     * A new sender is built on each call, and that one instance is then invoked with every tracker
     * in turn. Any state it holds is therefore shared across all trackers for this single event.
     */
    override fun logScreen(event: ScreenEvent) {
        logAction(ScreenEventSender(event))
    }

    override fun logRegistration(event: RegistrationEvent) {
        logAction(RegistrationEventSender(event))
    }

    /**
     * Wrappers named Callback are passed exactly like the Sender ones. logAction only needs an
     * object that can be called with an IAnalyticsTracker and returns Unit.
     */
    override fun logLogin(event: LoginEvent) {
        logAction(LoginCallback(event))
    }

    override fun logShare(event: ShareEvent) {
        logAction(ShareEventSender(event))
    }

    override fun logRate(event: RateEvent) {
        logAction(RateEventSender(event))
    }

    override fun logAddToCart(event: AddToCartEvent) {
        logAction(AddToCartEventSender(event))
    }

    override fun logStartCheckout(event: StartCheckoutEvent) {
        logAction(StartCheckoutEventSender(event))
    }

    override fun logPurchase(event: PurchaseEvent) {
        logAction(PurchaseEventSender(event))
    }

    override fun logPurchaseSource(event: PurchaseSourceEvent) {
        logAction(PurchaseSourceEventSender(event))
    }

    override fun logOrderPayment(event: OrderPaymentEvent) {
        logAction(OrderPaymentCallback(event))
    }

    override fun logBankAppPayment(event: BankAppPaymentEvent) {
        logAction(BankAppPaymentEventSender(event))
    }

    override fun logPaymentFailed(event: PaymentFailedEvent) {
        logAction(PaymentFailedCallback(event))
    }

    override fun logUserInfo(event: UserInfoEvent) {
        logAction(UserInfoEventSender(event))
    }

    override fun logDetailProduct(event: DetailProductEvent) {
        logAction(DetailProductEventSender(event))
    }

    override fun logDetailVoucher(event: DetailVoucherEvent) {
        logAction(DetailVoucherEventSender(event))
    }

    override fun logSearch(event: SearchEvent) {
        logAction(SearchEventSender(event))
    }

    override fun logContentList(event: ContentListEvent) {
        logAction(ContentListEventSender(event))
    }

    override fun logValvaTro(event: ValvaTroEvent) {
        logAction(ValvaTroEventSender(event))
    }

    override fun logVoucherApply(event: VoucherApplyEvent) {
        logAction(VoucherApplyEventSender(event))
    }

    override fun logButtonAction(event: ButtonActionEvent) {
        logAction(ButtonActionEventSender(event))
    }

    /**
     * This convenience overload wraps the bare action in a ButtonActionEvent and calls the event
     * overload. Both forms then reach the trackers through the same ButtonActionEventSender path.
     */
    override fun logButtonAction(action: ButtonActions) {
        logButtonAction(ButtonActionEvent(action))
    }

    override fun logTimeMeasurement(event: TimeMeasurementEvent) {
        logAction(TimeMeasurementEventSender(event))
    }

    override fun logWidgetAdd(event: WidgetAddEvent) {
        logAction(WidgetAddCallback(event))
    }

    override fun logLogout(event: LogoutEvent) {
        logAction(LogoutCallback(event))
    }

    override fun logFilterUsage(event: FilterUsageEvent) {
        logAction(FilterUsageEventSender(event))
    }

    override fun logFilterValues(event: FilterValuesEvent) {
        logAction(FilterValuesEventSender(event))
    }

    override fun logAskQuestion(event: AskQuestionEvent) {
        logAction(AskQuestionEventSender(event))
    }

    override fun logGeopush(event: GeopushEvent) {
        logAction(GeopushCallback(event))
    }

    override fun logRemotePush(event: RemotePushEvent) {
        logAction(RemotePushEventSender(event))
    }

    override fun logSystemPush(event: SystemPushEvent) {
        logAction(SystemPushEventSender(event))
    }

    override fun logFirebasePush(event: FirebasePushEvent) {
        logAction(FirebasePushEventSender(event))
    }

    override fun logUtm(event: UtmEvent) {
        logAction(UtmEventSender(event))
    }

    override fun logDeeplink(event: DeeplinkEvent) {
        logAction(DeeplinkEventSender(event))
    }

    override fun logTravel(event: TravelEvent) {
        logAction(TravelEventSender(event))
    }

    override fun logFamilyButton(event: FamilyButtonEvent) {
        logAction(FamilyButtonEventSender(event))
    }

    override fun logChurnPredictionNotification(event: ChurnPredictionNotificationEvent) {
        logAction(ChurnPredictionNotificationEventSender(event))
    }

    override fun logChurnPredictionWorkerResult(event: ChurnPredictionResultEvent) {
        logAction(ChurnPredictionResultEventSender(event))
    }

    override fun logVoucherRefundation(event: VoucherRefundationEvent) {
        logAction(VoucherRefundationCallback(event))
    }

    override fun logPartnerProfile(event: PartnerProfileEvent) {
        logAction(PartnerProfileCallback(event))
    }

    override fun logTravelAgencyRequest(event: TravelAgencyRequestEvent) {
        logAction(TravelAgencyRequestEventSender(event))
    }

    override fun logCampaign(event: CampaignEvent) {
        logAction(CampaignEventSender(event))
    }

    override fun logUnlockCampaign(event: CampaignUnlockEvent) {
        logAction(CampaignUnlockEventSender(event))
    }

    override fun logGemOpen(event: GemOpenEvent) {
        logAction(GemOpenEventSender(event))
    }

    override fun logGemRegister(event: GemRegisterEvent) {
        logAction(GemRegisterCallback(event))
    }

    override fun logMapProductClicked(event: MapProductClickedEvent) {
        logAction(MapProductClickedCallback(event))
    }

    /**
     * The method name and the event type are spelled differently here, but dispatch is the same as
     * every other log method: one FlashNewsEventSender per call, applied to each tracker.
     */
    override fun logFlashNewsSeen(event: FlashNewsEvent) {
        logAction(FlashNewsEventSender(event))
    }

    // A failing tracker is logged and does not stop the remaining ones.
    private fun logAction(action: (IAnalyticsTracker) -> Unit) {
        // The loop reads the field directly, so trackers added before this call are included. With
        // no trackers registered the body never runs and the event is dropped without any error.
        for (tracker in trackers) {
            try {
                // Each tracker gets its own try block. For trackers A, B and C where B throws, A
                // and C still receive the event and exactly one error is logged.
                action(tracker)
            } catch (e: Exception) {
                // Only Exception subclasses are caught here. A Throwable that is not an Exception,
                // such as an Error, leaves the loop, and the trackers after it are skipped for
                // that event. The caught exception is reported through logError and not rethrown,
                // so callers of the log methods never see a tracker failure.
                logError(this, "logAction failed", e)
            }
        }
    }
}
