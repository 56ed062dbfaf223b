package cz.zalvidor.domain.network.responses.product.feed.feed_items

import cz.zalvidor.domain.models.feed.FeedProduct
import cz.zalvidor.domain.models.feed.FeedProductLabel
import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem
import cz.zalvidor.domain.network.responses.product.ABaseProductDataItem
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A product card of a feed; [status] and [equipments] are API keys, [matchingVariants] the variants that match
 * the feed's filters.
 */
class FeedProductDataItem(
    id: Long,
    name: String,
    mainImage: ImageDataItem,
    mainVariantPrice: MoneyWrapper,
    private val location: String?,
    private val rating: Double?,
    private val labels: List<FeedProductLabel>?,
    private val status: String?,
    private val equipments: List<String>?,
    private val localityArea: String?,
    private val localityName: String?,
    private val matchingVariants: List<Long>?
) : ABaseProductDataItem(id, name, mainImage, mainVariantPrice) {

    // [feedPosition] is the card's place in its feed (the card itself keeps no position)
    fun createFeedProduct(feedPosition: Int, favourite: Boolean = false) = FeedProduct(
        productId = id,
        name = name,
        location = location,
        rating = rating,
        mainImage = mainImage.createImage(),
        mainVariantPrice = mainVariantPrice,
        labels = labels.orEmpty(),
        status = status.orEmpty(),
        equipments = equipments.orEmpty(),
        localityArea = localityArea.orEmpty(),
        localityName = localityName.orEmpty(),
        matchingVariants = matchingVariants.orEmpty().toLongArray(),
        favourite = favourite
    )
}
