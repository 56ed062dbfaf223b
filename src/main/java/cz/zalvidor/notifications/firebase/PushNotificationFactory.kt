/*
 * Turns a push message's string map into a PushNotification, or null when it can't. fromData first
 * reads the fields every type shares, then hands off to a per-type builder that reads its own
 * keys, builds the Intent the notification opens and stores the type's identifier in the data's
 * extra. A missing required key makes a builder log an error and return null, so no notification
 * is made. The category path makes a blocking API call for the category's filters and then applies
 * preset values from the message to them. Gson and the API interactor are resolved from Koin on
 * first use, not when the object loads.
 */
package cz.zalvidor.notifications.firebase

import android.content.Context
import android.content.Intent
import app.filter.toFilterDataItems
import app.res.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.internal.LinkedTreeMap
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.enums.partner.PartnerProfileTab
import cz.zalvidor.domain.enums.push.PushGroup
import cz.zalvidor.domain.enums.push.PushType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.network.responses.categories.CategoryDataItem
import cz.zalvidor.domain.network.responses.categories.CategoryResponse
import cz.zalvidor.domain.network.responses.common_data_items.PartnerProfileDataItem
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedCampaignDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.ui.activities.MainActivity
import cz.zalvidor.ui.activities.contents.campaign.CampaignDetailActivity
import cz.zalvidor.ui.activities.contents.dashboard_actions.CreditsActivity
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.activities.contents.feed_products.CategoryFeedActivity
import cz.zalvidor.ui.activities.contents.partner.PartnerProfileActivity
import cz.zalvidor.ui.activities.contents.voucher.VoucherDetailActivity
import cz.zalvidor.ui.activities.contents.voucher.VoucherRatingActivity
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.ModuleDependencies
import org.koin.core.KoinComponent
import org.koin.core.get

object PushNotificationFactory : KoinComponent {

    /**
     * With LazyThreadSafetyMode.NONE the delegates don't lock, so two threads reaching first use
     * together may each resolve their own instance from Koin.
     */
    private val gsonDelegate = lazy(LazyThreadSafetyMode.NONE) { get<Gson>() }
    private val apiDelegate = lazy(LazyThreadSafetyMode.NONE) { get<IApiInteractor>() }
    private val api by apiDelegate
    private val gson by gsonDelegate

    fun fromData(context: Context, type: PushType, map: Map<String, String>): PushNotification? {
        // Key "i" is required, but a value that isn't a number makes toLong throw
        // NumberFormatException instead of giving the null branch.
        val id = map["i"]?.toLong() ?: return logErrorReturnNull("ID required")
        val notificationText = map["n"]
        // Missing or empty text returns null without logging, unlike the other required fields.
        if (notificationText.isNullOrEmpty()) return null

        // A missing value, or one that maps to no PushGroup, falls back to SYSTEM.
        val group = map["g"].enumOrNull<PushGroup>() ?: PushGroup.SYSTEM
        // Banner fields default to empty strings, never null, so Data always gets a value.
        val bannerURL = map["b"] ?: ""
        val bannerId = map["p"] ?: ""

        val pushData = PushNotification.Data(
            id,
            type,
            group,
            text = notificationText,
            bannerUrl = bannerURL,
            bannerPlaceId = bannerId
        )

        // The when is used as a value, so it must cover every PushType, and adding a constant
        // means adding a branch here.
        val notification = when (type) {
            PushType.VOUCHER_RATING -> createVoucherRatingNotification(
                context,
                pushData,
                map
            )
            PushType.VOUCHER -> createVoucherNotification(context, pushData, map)
            PushType.RESERVATION -> createReservationNotification(context, pushData, map)
            PushType.PRODUCT -> createProductNotification(context, pushData, map)
            PushType.CATEGORY -> createCategoryNotification(context, pushData, map)
            // This type and the next three read no extra keys and only open a fixed screen.
            PushType.INSPIRATION -> PushNotification(
                context,
                pushData,
                Intent(context, MainActivity::class.java)
            )
            PushType.GEM -> PushNotification(
                    context,
                    pushData,
                    Intent(context, ModuleDependencies.ActivityClasses.gemActivity)
            )
            PushType.CREDITS -> PushNotification(
                context,
                pushData,
                Intent(context, CreditsActivity::class.java)
            )
            PushType.FORTUNE_WHEEL -> PushNotification(
                context,
                pushData,
                Intent(context, ModuleDependencies.ActivityClasses.dashboardActivity)
            )
            PushType.PARTNER_PROFILE -> createPartnerProfileNotification(context, pushData, map)
            PushType.CAMPAIGN -> createCampaignNotification(context, pushData, map)
            // SYSTEM pushes are never shown; the whole map is logged for diagnosis.
            PushType.SYSTEM -> logErrorReturnNull("Cannot create notification for type SYSTEM, data = $map")
        }

        return notification
    }

    private fun createVoucherRatingNotification(
        context: Context,
        pushData: PushNotification.Data,
        data: Map<String, String>
    ): PushNotification? {
        // Rating, voucher and reservation pushes all carry the voucher hash under "v".
        val voucherHash = data["v"] ?: return logErrorReturnNull("Voucher hash required, data = $data")
        val ratingIntent = VoucherRatingActivity.createIntent(context, voucherHash)
        val detailIntent = VoucherDetailActivity.createIntent(context, voucherHash)

        val showVoucherActionData =
            PushNotification.ActionData(
                R.string.order_action_show_voucher,
                detailIntent
            )
        val addRatingActionData =
            PushNotification.ActionData(
                R.string.voucher_detail_add_rating_button,
                ratingIntent
            )

        // The actions appear in list order, rating first. Tapping the notification body opens the
        // detail screen, not the rating screen.
        val actionData = listOf(
            addRatingActionData,
            showVoucherActionData
        )

        return PushNotification(
            context,
            pushData.copy(extra = voucherHash),
            detailIntent,
            actionData
        )
    }

    private fun createVoucherNotification(
        context: Context,
        pushData: PushNotification.Data,
        data: Map<String, String>
    ): PushNotification? {
        val voucherHash = data["v"] ?: return logErrorReturnNull("Voucher hash required, data = $data")
        return PushNotification(
            context,
            pushData.copy(extra = voucherHash),
            VoucherDetailActivity.createIntent(context, voucherHash)
        )
    }

    private fun createReservationNotification(
        context: Context,
        pushData: PushNotification.Data,
        data: Map<String, String>
    ): PushNotification? {
        val hash = data["v"] ?: return logErrorReturnNull("Voucher hash required, data = $data")
        // A reservation opens the same voucher detail as a voucher push and differs only by the
        // reservations subtext.
        return PushNotification(
            context,
            pushData.copy(subtext = context.getString(R.string.dashboard_action_vouchers_reservations), extra = hash),
            VoucherDetailActivity.createIntent(context, hash)
        )
    }

    private fun createProductNotification(
        context: Context,
        pushData: PushNotification.Data,
        data: Map<String, String>
    ): PushNotification? {
        // As with "i", a non-numeric "d" throws rather than being logged.
        val dealId = data["d"]?.toLong() ?: return logErrorReturnNull("Product ID required, data = $data")
        return PushNotification(
            context,
            pushData.copy(extra = dealId),
            DetailProductActivity.createIntent(context, dealId, SourceScreen.PUSH_DETAIL_PRODUCT)
        )
    }

    private fun createCategoryNotification(
        context: Context,
        pushData: PushNotification.Data,
        data: Map<String, String>
    ): PushNotification? {
        val categoryJson = data["c"] ?: return logErrorReturnNull("CategoryJson required, data = $data")
        val filters = data["f"]
        // Unlike the partner and campaign builders, a JsonParseException here isn't caught and
        // goes out of fromData to the caller.
        val categoryDataItem =
            gson.fromJson(categoryJson, CategoryDataItem::class.java)
        // blockingFirst holds the calling thread until the first response comes, and an error in
        // the stream is thrown here.
        val response = api.getCategoryInfo(categoryDataItem.id).blockingFirst()
        // On a failed response the list is empty, so the feed opens unfiltered and any "f" presets
        // find nothing to update.
        val filterList = response.handleResponse()
        if (filters != null) {
            // updateFilters changes items in filterList in place, so it must run before the list
            // is put into the intent below.
            updateFilters(gson, filterList, filters)
        }
        return PushNotification(
            context,
            pushData.copy(extra = categoryDataItem.id),
            CategoryFeedActivity.createIntent(context, categoryDataItem.id, categoryDataItem.name, filterList)
        )
    }

    private fun createPartnerProfileNotification(
        context: Context,
        pushData: PushNotification.Data,
        data: Map<String, String>
    ): PushNotification? {
        val partnerJson = data["pp"] ?: return logErrorReturnNull("Partner profile required, data = $data")
        // A malformed partner JSON is logged and gives null instead of crashing notification
        // handling.
        val partnerDataItem = try {
            gson.fromJson(partnerJson, PartnerProfileDataItem::class.java)
        } catch (exception: JsonParseException) {
            return logErrorReturnNull("Cannot parse partner data item, raw = $partnerJson")
        }
        // "pt" is optional; a missing or unknown tab passes null to the profile screen.
        val partnerProfileTab = data["pt"]?.enumOrNull<PartnerProfileTab>()

        // A null partner name is passed as an empty string.
        val intent = PartnerProfileActivity.createIntent(context, partnerDataItem.id, partnerDataItem.name.orEmpty(), partnerProfileTab)

        return PushNotification(
                context,
                pushData.copy(extra = partnerDataItem.id),
                intent
        )
    }

    private fun createCampaignNotification(
        context: Context,
        pushData: PushNotification.Data,
        data: Map<String, String>
    ): PushNotification? {
        val campaignJson = data["ca"] ?: return logErrorReturnNull("Campaign required, data = $data")
        val campaignDataItem = try {
            gson.fromJson(campaignJson, FeedCampaignDataItem::class.java)
        } catch (exception: JsonParseException) {
            return logErrorReturnNull("Cannot parse campaign data item, raw = $campaignJson")
        }
        val intent = CampaignDetailActivity.createIntent(context, campaignDataItem.id, campaignDataItem)

        return PushNotification(
                context,
                pushData.copy(extra = campaignDataItem.id),
                intent
        )
    }

    /**
     * Typed as PushNotification? so it can end an elvis return or be a when branch directly.
     */
    private fun logErrorReturnNull(message: String): PushNotification? {
        logError(message)
        return null
    }

    /**
     * Each API filter may expand into several CategoryFilter entries; all are flattened into one
     * list and then turned into UI filter items.
     */
    private fun ResponseWrapper<CategoryResponse>.handleResponse(): ArrayList<ABaseFilterDataItem> {
        return if (isSuccessful) {
            val filters = body.data.filters
            val filtersRet = ArrayList<CategoryFilter>()
            for (filter in filters) {
                filtersRet.addAll(filter.createFilters())
            }
            filtersRet.toFilterDataItems()
        } else {
            // The label makes the factory, not the ResponseWrapper receiver, the receiver of
            // logError; the wrapper itself goes into the ResponseException.
            this@PushNotificationFactory.logError("error during get filters from api", ResponseException(this))
            ArrayList()
        }
    }

    private fun updateFilters(gson: Gson, filterList: List<ABaseFilterDataItem>, filters: String) {
        // "f" is a JSON object mapping filter names to preset values. A key with no matching
        // filter name is skipped. If several filters share a name, only the first one found is
        // updated. A JSON null value fails at the !! below.
        val linkedTreeMap = gson.fromJson(filters, LinkedTreeMap::class.java)
        linkedTreeMap.forEach {
            val filter = filterList.find { dataItem -> dataItem.name == it.key }
            filter?.updatePreselectedValue(it.value!!)
        }
    }
}
