/*
 * Turns feed wrappers into list items and opens detail screens when those items are clicked.
 * mapDefaultFeed computes one image width from the context and builds a campaign item or a product
 * item for each wrapper. It wires each item's click to onCampaignClick or onProductClick, and
 * product clicks carry along the source screen and category name. Without a context, no items are
 * built and no screen opens.
 */
package app.campaign

import android.content.Context
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.enums.feed.CampaignStatus
import cz.zalvidor.domain.enums.feed.FeedItemType
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.feed.FeedProduct
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedCampaignDataItem
import cz.zalvidor.ui.activities.contents.campaign.CampaignDetailActivity
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.groupie.items.FeedItem
import app.feed.filters.items.FeedCampaignItem
import cz.zalvidor.ui.view_models.base.ABaseViewModel

/**
 * ProductViewModel
 * Maps feed items to list items and opens their detail screens.
 */
class ProductViewModel: ABaseViewModel(){
    /**
     * Maps feed items to list items; preview and unknown campaigns are skipped.
     */
    fun mapDefaultFeed(
            context: Context?,
            items: List<FeedItemWrapper>,
            onFavouriteClick: ((item: FeedItem) -> Unit)? = null,
            fromScreen: SourceScreen,
            categoryName: String = ""
    ): List<Item> {
        
        // A null context gives an empty list, because both the image width and the click
        // navigation need the context.
        return if(context != null) {
            // The width is computed once and shared by every item built below.
            val width = FeedItem.imageWidth(context)
    
            val flexibleList = ArrayList<Item>()
    
            items.forEach { feedItem ->
                var flexible: Item? = null
        
                if(feedItem.itemType == FeedItemType.CAMPAIGN){
                    when(feedItem.feedCampaignApi.statusEnum) {
                        // Preview and unknown campaigns leave flexible null, so they are dropped;
                        // for example, three campaign wrappers with one preview give two items.
                        CampaignStatus.PREVIEW, CampaignStatus.UNKNOWN -> {
                        }
                        else -> {
                            flexible = FeedCampaignItem(feedItem.feedCampaignApi, width, onClick = { feedCampaign ->
                                onCampaignClick(context, feedCampaign)
                            })
                        }
                    }
                } else if(feedItem.itemType == FeedItemType.PRODUCT){
                    val product = feedItem.feedProduct
                    // A product wrapper without a product is skipped, and item types other than
                    // campaign and product produce nothing.
                    if(product != null) {
                        flexible = FeedItem(product, width, onClick = { feedProduct: FeedProduct ->
                            onProductClick(context, feedProduct, fromScreen, categoryName)
                        }, onFavouriteClick = onFavouriteClick)
                    }
                }
        
                // Only built items are added, in the same order as the input wrappers.
                if(flexible != null) flexibleList.add(flexible)
            }
            flexibleList
        } else {
            listOf()
        }

    }
    
    /** Click listener for feedProducts. */
    fun onProductClick(context: Context?, product: FeedProduct, fromScreen: SourceScreen, categoryName: String = "") {
        if(context != null) {
            // matchingVariants is passed as a list made by toList, so the detail screen gets a
            // separate list rather than the product's own collection.
            DetailProductActivity.start(
                    context,
                    product.productId,
                    sourceScreen = fromScreen,
                    categoryName = categoryName,
                    mainImage = product.mainImage,
                    matchingVariants = product.matchingVariants.toList()
            )
        }
    }
    
    private fun onCampaignClick(context: Context?, campaign: FeedCampaignDataItem) {
        // The campaign object is passed together with its id.
        if(context != null) CampaignDetailActivity.start(context, campaign.id, campaign)
    }
}
