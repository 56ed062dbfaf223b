/*
 * Holds one feed item either as a finished FeedProduct or as raw JSON tagged with its
 * FeedItemType, and turns the JSON into API or domain models when asked. Gson comes from Koin
 * injection and parses the stored JSON again on each read of an API getter, with no caching. For
 * product items built from JSON, createItem must run before feedProduct or id give real values;
 * until then they yield null and 0. Every typed getter throws when the item type does not match.
 */
package cz.zalvidor.domain.models.feed

import com.google.gson.Gson
import com.google.gson.JsonElement
import cz.zalvidor.domain.enums.feed.FeedItemType
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedCampaignDataItem
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedProductDataItem
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import org.koin.core.KoinComponent
import org.koin.core.inject

// wrapper for either a ready FeedProduct or the raw JSON of a feed item
class FeedItemWrapper : FeedItemId, KoinComponent {
    val itemType: FeedItemType
    /**
     * Set only by the JSON constructor; createItem and the API getters read it, so a wrapper built
     * from a FeedProduct has no JSON to parse.
     */
    private lateinit var mJsonElement: JsonElement
    private val mItem: ItemContainer
    private val mGson: Gson by inject()

    /**
     * Mutable slot so the fixed mItem reference can receive its product later from createItem.
     */
    private class ItemContainer {
        internal var feedProduct: FeedProduct? = null
    }

    private constructor(itemType: FeedItemType) {
        this.itemType = itemType
        mItem = ItemContainer()
    }

    constructor(itemType: FeedItemType, jsonElement: JsonElement) : this(itemType) {
        mJsonElement = jsonElement
    }

    constructor(feedProduct: FeedProduct) : this(FeedItemType.PRODUCT) {
        mItem.feedProduct = feedProduct
    }

    /**
     * Only PRODUCT builds a model, passing feedPosition and favourite to createFeedProduct;
     * calling it again replaces the earlier product.
     */
    fun createItem(feedPosition: Int, favourite: Boolean = false) {
        when (itemType) {
            FeedItemType.PRODUCT -> {
                val feedProductApi = mGson.fromJson(mJsonElement, FeedProductDataItem::class.java)
                mItem.feedProduct = feedProductApi.createFeedProduct(feedPosition, favourite)
            }
            FeedItemType.CAMPAIGN -> log("Storing campaign to DB not supported")
            FeedItemType.UNKNOWN -> logError("unknown type $itemType")
        }
    }

    // api model
    val feedCampaignApi: FeedCampaignDataItem
        get() = if (itemType != FeedItemType.CAMPAIGN) {
            throw RuntimeException("can't create FeedCampaign for type $itemType")
        } else {
            mGson.fromJson(mJsonElement, FeedCampaignDataItem::class.java)
        }

    // model
    val feedProduct: FeedProduct?
        get() = if (itemType != FeedItemType.PRODUCT) {
            throw RuntimeException("can't create FeedProduct for type $itemType")
        } else {
            mItem.feedProduct
        }

    // api model
    val feedProductApi: FeedProductDataItem
        get() = if (itemType != FeedItemType.PRODUCT) {
            throw RuntimeException("can't create FeedProduct for type $itemType")
        } else {
            mGson.fromJson(mJsonElement, FeedProductDataItem::class.java)
        }

    override val id: Long
        get() = when (itemType) {
            FeedItemType.PRODUCT -> {
                val fp = feedProduct
                // Falls back to 0 while createItem has not yet filled the product.
                fp?.productId ?: 0
            }
            // Parses the campaign JSON on every read just to get its id.
            FeedItemType.CAMPAIGN -> feedCampaignApi.id.toLong()
            // Unknown items report -1 as their id.
            FeedItemType.UNKNOWN -> {
                logError("unknown type $itemType")
                -1
            }
        }
}
