package cz.zalvidor.domain.db_room.results.detail_product

import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.detail_product.ProductRatingDB

/**
 * What the ratings screen of a product reads (`products`): its partner, the average and count of ratings and the
 * ratings themselves.
 */
data class DetailProductRatingData(
    val id: Long,
    val partnerId: Long?,
    val partnerName: String?,
    val averageRating: Double,
    val ratingsCount: Int,
    @Relation(parentColumn = "id", entityColumn = "productId", entity = ProductRatingDB::class)
    val ratings: List<ProductRating>
)
