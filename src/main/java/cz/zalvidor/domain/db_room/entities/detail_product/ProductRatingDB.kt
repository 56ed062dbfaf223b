/*
 * Room row of products_ratings: one user rating of a product with its positive and negative texts
 * and the partner's and admin's replies, deleted together with its product.
 */
package cz.zalvidor.domain.db_room.entities.detail_product

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The key pairs id with productId, so the same rating id can be stored once under each product.
 */
@Entity(
    tableName = "products_ratings",
    primaryKeys = ["id", "productId"],
    foreignKeys = [ForeignKey(
        entity = ProductDB::class,
        parentColumns = ["id"],
        childColumns = ["productId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("productId")]
)
data class ProductRatingDB(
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
    val imageId: String?
)
