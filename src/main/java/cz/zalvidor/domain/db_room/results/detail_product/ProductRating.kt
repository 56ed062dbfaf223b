package cz.zalvidor.domain.db_room.results.detail_product

import android.os.Parcelable
import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.utils.wrappers.DateWrapper
import kotlinx.android.parcel.Parcelize

/**
 * A customer's rating of a product (`products_ratings`) with the answers of the partner and of customer support
 * and the image the customer added.
 */
@Parcelize
data class ProductRating(
    val id: Long,
    val productId: Long,
    val name: String,
    val rating: Int,
    val ratingDate: DateWrapper,
    val positiveText: String,
    val negativeText: String,
    val ratedProductId: Long,
    val ratedProductName: String,
    val partnerName: String,
    val partnerResponseTime: DateWrapper?,
    val partnerResponse: String,
    val adminResponseTime: DateWrapper?,
    val adminResponse: String,
    val imageId: String?,
    @Relation(parentColumn = "imageId", entityColumn = "parentId", entity = ImageDB::class)
    val images: List<Image>
) : Parcelable {

    /**
     * The image flagged as main, else the first; null when the customer added no image.
     */
    val mainImage: Image?
        get() = images.firstOrNull { it.isMain } ?: images.firstOrNull()
}
