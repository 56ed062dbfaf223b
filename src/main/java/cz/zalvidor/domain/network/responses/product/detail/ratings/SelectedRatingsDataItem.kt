/*
 * Converts one API rating either into a stored ProductRatingDB with an optional image row, or into
 * an unstored ProductRating for display. Both fill missing texts with empty strings and use the
 * same image parent id.
 */
package cz.zalvidor.domain.network.responses.product.detail.ratings

import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.detail_product.ProductRatingDB
import cz.zalvidor.domain.db_room.results.detail_product.ProductRating
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.domain.models.feed.FeedItemId
import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A customer's rating of a product with the answers of the partner and of customer support.
 */
data class SelectedRatingsDataItem(
    override val id: Long,
    private val name: String?,
    private val rating: Int,
    private val ratingDate: DateWrapper,
    private val positiveText: String?,
    private val negativeText: String?,
    private val ratedProductId: Long,
    private val ratedProductName: String?,
    private val partnerName: String?,
    private val partnerResponseTime: DateWrapper?,
    private val partnerResponse: String?,
    private val adminResponseTime: DateWrapper?,
    private val adminResponse: String?,
    private val image: ImageDataItem?
) : FeedItemId {

    /**
     * Null when the rating has no image, otherwise derived from DETAIL_PRODUCT_RATING and the
     * rating id, so ratings without an image carry no image id.
     */
    private val imageId: String?
        get() = image?.let { ImageDB.createParentId(ImageTypeDb.DETAIL_PRODUCT_RATING, id) }

    /**
     * productId is the caller's argument and is stored next to ratedProductId; the two values may
     * differ.
     */
    fun createRatingDb(productId: Long) = ProductRatingDB(
        id = id,
        productId = productId,
        name = name.orEmpty(),
        rating = rating,
        ratingDate = ratingDate,
        positiveText = positiveText.orEmpty(),
        negativeText = negativeText.orEmpty(),
        ratedProductId = ratedProductId,
        ratedProductName = ratedProductName.orEmpty(),
        partnerName = partnerName.orEmpty(),
        partnerResponseTime = partnerResponseTime,
        partnerResponse = partnerResponse.orEmpty(),
        adminResponseTime = adminResponseTime,
        adminResponse = adminResponse.orEmpty(),
        imageId = imageId
    )

    /**
     * Returns null for a rating without an image; otherwise uses the same type and rating id as
     * imageId.
     */
    fun createImageDb(): ImageDB? = image?.createImageDb(ImageTypeDb.DETAIL_PRODUCT_RATING, id)

    // the rating as the screens show it, without storing it
    fun createProductRating() = ProductRating(
        id = id,
        productId = ratedProductId,
        name = name.orEmpty(),
        rating = rating,
        ratingDate = ratingDate,
        positiveText = positiveText.orEmpty(),
        negativeText = negativeText.orEmpty(),
        ratedProductId = ratedProductId,
        ratedProductName = ratedProductName.orEmpty(),
        partnerName = partnerName.orEmpty(),
        partnerResponseTime = partnerResponseTime,
        partnerResponse = partnerResponse.orEmpty(),
        adminResponseTime = adminResponseTime,
        adminResponse = adminResponse.orEmpty(),
        imageId = imageId,
        images = listOfNotNull(image?.createImage())
    )
}
