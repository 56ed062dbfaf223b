/*
 * Extension functions that turn feed wrappers into Groupie list items for a fragment, open detail
 * screens when those items are clicked, size a card's image for the feed, and log filter analytics
 * from a view model. mapDefaultFeed builds campaign and product rows and wires onCampaignClick and
 * onProductClick in as their click handlers, so a row's tap is routed back through the same
 * fragment. The mapping and both click handlers need the fragment's context and do nothing, or
 * return an empty list, without it. logFilterAnalytics walks active filters and recurses into
 * composite ones.
 */
package cz.zalvidor.extensions

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.analytics_events.content.filters.FilterUsageEvent
import cz.zalvidor.domain.analytics_events.content.filters.FilterValuesEvent
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.enums.feed.CampaignStatus
import cz.zalvidor.domain.enums.feed.FeedItemType
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.feed.FeedProduct
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedCampaignDataItem
import cz.zalvidor.ui.activities.contents.campaign.CampaignDetailActivity
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.groupie.items.FeedItem
import app.feed.filters.items.FeedCampaignItem
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import kotlin.math.ceil

fun ABaseFragmentVM<*>.mapDefaultFeed(
    items: List<FeedItemWrapper>,
    onFavouriteClick: ((FeedItem) -> Unit)? = null,
    sourceScreen: SourceScreen,
    categoryName: String = "",
    localTermFilter: CompositeFilterDataItem? = null
): List<Item> {
    // With no attached context nothing can be measured or launched, so an empty list is returned
    // rather than a partial one.
    val context = context ?: return emptyList()

    // Measured once and shared by every campaign and product row.
    val productImageWidth = FeedItem.calculateImageWidth(context)
    val mappedItems = mutableListOf<Item>()
    for (feedItem in items) {
        // Wrappers of any other type map to null and are skipped below, so the result can be
        // shorter than the input while keeping its order.
        val item = when {
            feedItem.itemType == FeedItemType.CAMPAIGN -> {
                // Preview and unknown campaigns are not shown in the feed
                when (feedItem.feedCampaignApi.statusEnum) {
                    CampaignStatus.PREVIEW -> null
                    CampaignStatus.UNKNOWN -> null
                    else -> FeedCampaignItem(
                        feedItem.feedCampaignApi,
                        productImageWidth,
                        ::onCampaignClick
                    )
                }
            }
            feedItem.itemType == FeedItemType.PRODUCT -> {
                // A product wrapper with a null feedProduct also yields null and is dropped.
                feedItem.feedProduct?.let {
                    FeedItem(
                        it,
                        productImageWidth,
                        { product ->
                            onProductClick(
                                product,
                                sourceScreen,
                                categoryName,
                                localTermFilter
                            )
                        },
                        onFavouriteClick
                    )
                }
            }
            else -> null
        }
        if (item != null) {
            mappedItems.add(item)
        }
    }
    return mappedItems
}

fun ABaseFragmentVM<*>.onProductClick(
    product: FeedProduct,
    fromScreen: SourceScreen,
    categoryName: String,
    localTermFilter: CompositeFilterDataItem?
) {
    // Silently does nothing when the fragment has no context.
    context?.let { context ->
        DetailProductActivity.start(
            context,
            product.productId,
            sourceScreen = fromScreen,
            categoryName = categoryName,
            mainImage = product.mainImage,
            matchingVariants = product.matchingVariants.toList(),
            localTermFilter = localTermFilter
        )
    }
}

fun ABaseFragmentVM<*>.onCampaignClick(campaign: FeedCampaignDataItem) {
    context?.let { context ->
        CampaignDetailActivity.start(context, campaign.id, campaign)
    }
}

fun MaterialCardView.updateImageViewForFeed(imgCampaignImage: ImageView, imageWidth: Int) {
    // The elevation is rounded up and removed from both sides, e.g. imageWidth 300 and
    // cardElevation 4.5 give 300 - 2 * 5 = 290, so the height becomes 145.
    val imgWidth =  imageWidth - 2 * ceil(cardElevation).toInt()
    // Only the height is changed; the width stays as the layout defines it.
    val imgParams = imgCampaignImage.layoutParams as ViewGroup.LayoutParams
    imgParams.height = imgWidth / 2
    imgCampaignImage.layoutParams = imgParams
}

fun ABaseViewModel.logFilterAnalytics(
    categoryName: String,
    filters: ArrayList<ABaseFilterDataItem>
) {
    // Inactive filters log nothing, and their nested filters are not visited either.
    filters.forEach { filterItem ->
        if (filterItem.isActive()) {
            analytics.log(
                FilterUsageEvent(
                    categoryName,
                    filterItem.name
                )
            )
            // One values event per pair, passing the pair's first and second parts in that order.
            filterItem.getAnalyticsList().forEach {
                analytics.log(
                    FilterValuesEvent(
                        categoryName,
                        it.first,
                        it.second
                    )
                )
            }

            if (filterItem is CompositeFilterDataItem) {
                // Nested filters are logged under the same category name.
                logFilterAnalytics(categoryName, filterItem.filters)
            }
        }
    }
}
