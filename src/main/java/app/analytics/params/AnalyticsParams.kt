/*
 * Turns each kind of analytics event into named key-value parameters on an AnalyticsParamsBuilder.
 * Every method takes a builder and one event, calls with once per field under a fixed key, and
 * returns the same builder reference it was given, so a caller can pass it on or keep adding. The
 * object holds no state, so its methods are independent and can be called in any order. Key names
 * such as type, id, success and product_id recur across several events, each filled from that
 * event's own fields.
 */
package app.analytics.params

import cz.zalvidor.domain.analytics_events.AnalyticsParamsBuilder
import cz.zalvidor.domain.analytics_events.actions.AskQuestionEvent
import cz.zalvidor.domain.analytics_events.actions.ButtonActionEvent
import cz.zalvidor.domain.analytics_events.actions.ValvaTroEvent
import cz.zalvidor.domain.analytics_events.actions.VoucherApplyEvent
import cz.zalvidor.domain.analytics_events.actions.VoucherRefundationEvent
import cz.zalvidor.domain.analytics_events.content.ContentListEvent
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
import cz.zalvidor.domain.analytics_events.shopping.BankAppPaymentEvent
import cz.zalvidor.domain.analytics_events.shopping.PaymentFailedEvent
import cz.zalvidor.domain.analytics_events.shopping.PurchaseSourceEvent
import cz.zalvidor.domain.analytics_events.user.LogoutEvent
import cz.zalvidor.domain.enums.push.PushType

object AnalyticsParams {

    fun addScreen(builder: AnalyticsParamsBuilder, event: ScreenEvent): AnalyticsParamsBuilder {
        builder.with("screen_name", event.screenName)
        return builder
    }

    fun addBankAppPayment(builder: AnalyticsParamsBuilder, event: BankAppPaymentEvent): AnalyticsParamsBuilder {
        builder.with("bank_app_package", event.bankAppPackage)
        return builder
    }

    fun addPaymentFailed(builder: AnalyticsParamsBuilder, event: PaymentFailedEvent): AnalyticsParamsBuilder {
        // Each with in the chain is called on the result of the one before it. The method then
        // returns the original builder reference, not the value at the end of the chain.
        builder
            .with("user_id", event.userId)
            .with("method", event.method)
            .with("item_id", event.itemId)
            .with("message", event.message)
        return builder
    }

    fun addDetailVoucher(builder: AnalyticsParamsBuilder, event: DetailVoucherEvent): AnalyticsParamsBuilder {
        builder
            .with("product_id", event.productId)
            .with("product_name", event.productName)
            .with("voucher_type", event.voucherType)
        return builder
    }

    fun addContentList(builder: AnalyticsParamsBuilder, event: ContentListEvent): AnalyticsParamsBuilder {
        // The type key is filled from typeValue, not from a raw type field, so what is sent is
        // whatever that property yields for the event.
        builder
            .with("id", event.id)
            .with("name", event.name)
            .with("type", event.typeValue)
        return builder
    }

    fun addValvaTro(builder: AnalyticsParamsBuilder, event: ValvaTroEvent): AnalyticsParamsBuilder {
        // Boolean fields such as isWin are handed over unconverted, so any formatting of true and
        // false is left to the builder.
        builder
            .with("win", event.isWin)
            .with("credits", event.credits)
        return builder
    }

    fun addVoucherApply(builder: AnalyticsParamsBuilder, event: VoucherApplyEvent): AnalyticsParamsBuilder {
        // The voucher code itself is sent together with two flags: whether applying it succeeded
        // and whether it was a test voucher. premise_id ties the attempt to a premise.
        builder
            .with("code", event.code)
            .with("success", event.isSuccess)
            .with("test_voucher", event.isTestVoucher)
            .with("premise_id", event.premiseId)
        return builder
    }

    fun addButtonAction(builder: AnalyticsParamsBuilder, event: ButtonActionEvent): AnalyticsParamsBuilder {
        builder.with("action", event.actionValue)
        return builder
    }

    fun addTimeMeasurement(builder: AnalyticsParamsBuilder, event: TimeMeasurementEvent): AnalyticsParamsBuilder {
        // elapsedSec is passed through as the event holds it, with no unit conversion in this
        // method.
        builder
            .with("type", event.typeValue)
            .with("elapsed_sec", event.elapsedSec)
            .with("success", event.isSuccess)
        return builder
    }

    fun addWidgetAdd(builder: AnalyticsParamsBuilder, event: WidgetAddEvent): AnalyticsParamsBuilder {
        // The key is widget_event even though the value is the widget name, so this value is found
        // under widget_event and not under a name key.
        builder.with("widget_event", event.widgetName)
        return builder
    }

    fun addLogout(builder: AnalyticsParamsBuilder, event: LogoutEvent): AnalyticsParamsBuilder {
        // Both flags and the user id are written together, so one logout event always yields these
        // three parameters.
        builder
            .with("success", event.isSuccess)
            .with("interactive", event.isInteractive)
            .with("user_id", event.userId)
        return builder
    }

    fun addFilterUsage(builder: AnalyticsParamsBuilder, event: FilterUsageEvent): AnalyticsParamsBuilder {
        builder
            .with("category_name", event.categoryName)
            .with("filter_name", event.filterName)
        return builder
    }

    fun addFilterValues(builder: AnalyticsParamsBuilder, event: FilterValuesEvent): AnalyticsParamsBuilder {
        // This writes the same two keys as addFilterUsage plus value, so a filter-values event
        // carries the chosen value and a usage event does not.
        builder
            .with("category_name", event.categoryName)
            .with("filter_name", event.filterName)
            .with("value", event.value)
        return builder
    }

    fun addAskQuestion(builder: AnalyticsParamsBuilder, event: AskQuestionEvent): AnalyticsParamsBuilder {
        builder
            .with("product_id", event.productId)
            .with("text", event.text)
        return builder
    }

    fun addGeopush(builder: AnalyticsParamsBuilder, event: GeopushEvent): AnalyticsParamsBuilder {
        // Both the id and the display name are sent for the premise and for the product, giving
        // four keys.
        builder
            .with("premise_id", event.premiseId)
            .with("premise_name", event.premiseName)
            .with("product_id", event.productId)
            .with("product_name", event.productName)
        return builder
    }

    fun addRemotePush(builder: AnalyticsParamsBuilder, event: RemotePushEvent): AnalyticsParamsBuilder {
        builder
            .with("id", event.data.id)
            .with("title", event.data.title)
            .with("body", event.data.body)
            .with("type", event.data.type)
            .with("image_url", event.data.imageUrl)

        // The payload holds the voucher hash or the product id, depending on the push type
        when (event.data.type) {
            // For VOUCHER the payload must be a non-null String. Any other runtime value makes the
            // cast throw, so the method fails before it returns the builder.
            PushType.VOUCHER -> builder.with("voucher_hash", event.data.payload as String)
            // PRODUCT writes product_id, the same key that addDetailVoucher, addGeopush and
            // addMapProductClicked use for their product.
            PushType.PRODUCT -> builder.with("product_id", event.data.payload as String)
            else -> { }
        }

        // For any push type other than VOUCHER or PRODUCT, the empty else branch adds nothing, so
        // those pushes carry only the five shared keys.
        return builder
    }

    fun addSystemPush(builder: AnalyticsParamsBuilder, event: SystemPushEvent): AnalyticsParamsBuilder {
        builder.with("user_id", event.userId)
        return builder
    }

    fun addFirebasePush(builder: AnalyticsParamsBuilder, event: FirebasePushEvent): AnalyticsParamsBuilder {
        // These are two separate calls on builder rather than a chain. Both address the same
        // instance, and push_type is written before user_id.
        builder.with("push_type", event.pushType)
        builder.with("user_id", event.userId)

        return builder
    }

    fun addUtm(builder: AnalyticsParamsBuilder, event: UtmEvent): AnalyticsParamsBuilder {
        // The five UTM fields map one-to-one onto keys without any utm_ prefix; for example,
        // event.source becomes the key source.
        builder
            .with("source", event.source)
            .with("medium", event.medium)
            .with("campaign", event.campaign)
            .with("term", event.term)
            .with("content", event.content)
        return builder
    }

    fun addDeeplink(builder: AnalyticsParamsBuilder, event: DeeplinkEvent): AnalyticsParamsBuilder {
        builder
            .with("type", event.type)
            .with("data", event.data)
            .with("path", event.path)
            .with("referrerPackage", event.referrerPackage)
            .with("host", event.host)
        return builder
    }

    fun addTravel(builder: AnalyticsParamsBuilder, event: TravelEvent): AnalyticsParamsBuilder {
        // type, id and name are the same key names that addContentList uses, but here they are
        // filled from TravelEvent fields, and type is read directly rather than through a
        // typeValue property.
        builder
            .with("type", event.type)
            .with("id", event.id)
            .with("name", event.name)
        return builder
    }

    fun addFamilyButton(builder: AnalyticsParamsBuilder, event: FamilyButtonEvent): AnalyticsParamsBuilder {
        builder
            .with("type", event.type)
            .with("section_title", event.sectionTitle)
        return builder
    }

    fun addChurnPredictionNotification(builder: AnalyticsParamsBuilder, event: ChurnPredictionNotificationEvent): AnalyticsParamsBuilder {
        builder.with("title", event.title)
        return builder
    }

    fun addChurnPredictionResult(builder: AnalyticsParamsBuilder, event: ChurnPredictionResultEvent): AnalyticsParamsBuilder {
        // result is converted with toString, so the parameter is always text whatever the result's
        // type is. For example, if it holds the Double 0.73, the string 0.73 is sent.
        builder.with("result", event.result.toString())
        return builder
    }

    fun addVoucherRefundation(builder: AnalyticsParamsBuilder, event: VoucherRefundationEvent): AnalyticsParamsBuilder {
        // The error message is written whatever the success flag is, so a successful refund still
        // sends whatever errorMessage holds.
        builder
            .with("hash", event.hash)
            .with("success", event.isSuccess)
            .with("error_message", event.errorMessage)
        return builder
    }

    fun addPartnerProfile(builder: AnalyticsParamsBuilder, event: PartnerProfileEvent): AnalyticsParamsBuilder {
        builder
            .with("partner_id", event.partnerId)
            .with("partner_name", event.partnerName)
        return builder
    }

    fun addTravelAgencyRequest(builder: AnalyticsParamsBuilder, event: TravelAgencyRequestEvent): AnalyticsParamsBuilder {
        // Six booking fields are sent. adults and children are separate keys, and credits is sent
        // on its own next to them.
        builder
            .with("variant_id", event.variantId)
            .with("product_name", event.productName)
            .with("departure", event.departure)
            .with("adults", event.adults)
            .with("children", event.children)
            .with("credits", event.credits)
        return builder
    }

    fun addCampaign(builder: AnalyticsParamsBuilder, event: CampaignEvent): AnalyticsParamsBuilder {
        builder
            .with("campaign_id", event.campaignId)
            .with("campaign_name", event.campaignName)
        return builder
    }

    fun addCampaignUnlock(builder: AnalyticsParamsBuilder, event: CampaignUnlockEvent): AnalyticsParamsBuilder {
        // Unlike most success keys here, this one reads event.success and not an is-prefixed
        // property.
        builder
            .with("campaign_id", event.campaignId)
            .with("success", event.success)
        return builder
    }

    fun addPurchaseSource(builder: AnalyticsParamsBuilder, event: PurchaseSourceEvent): AnalyticsParamsBuilder {
        builder
            .with("success", event.isSuccess)
            .with("from_screen", event.fromScreen)
        return builder
    }

    fun addGemOpen(builder: AnalyticsParamsBuilder, event: GemOpenEvent): AnalyticsParamsBuilder {
        builder
            .with("name", event.name)
            .with("credits", event.credits)
        return builder
    }

    fun addGemRegister(builder: AnalyticsParamsBuilder, event: GemRegisterEvent): AnalyticsParamsBuilder {
        builder
            .with("success", event.success)
            .with("error_message", event.errorMesage)
        return builder
    }

    fun addMapProductClicked(builder: AnalyticsParamsBuilder, event: MapProductClickedEvent): AnalyticsParamsBuilder {
        // category is sent exactly as the event holds it, with no lookup or renaming in this
        // method.
        builder
            .with("product_id", event.productId)
            .with("product_name", event.productName)
            .with("category", event.category)
        return builder
    }

    fun addFlashNews(builder: AnalyticsParamsBuilder, event: FlashNewsEvent): AnalyticsParamsBuilder {
        builder
            .with("hash", event.hash)
            .with("text", event.text)
        return builder
    }

}
