/*
 * Room row of product_variant_term_durations: one from–to date range of a variant. A variant can
 * list several ranges, and all of them are deleted with it.
 */
package cz.zalvidor.domain.db_room.entities.detail_product.variant.term

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantDB
import cz.zalvidor.utils.wrappers.DateWrapper

@Entity(
    tableName = "product_variant_term_durations",
    foreignKeys = [ForeignKey(
        entity = ProductVariantDB::class,
        parentColumns = ["id"],
        childColumns = ["variantId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("variantId")]
)
data class ProductVariantTermDurationDB(
    val variantId: Long,
    val durationFrom: DateWrapper,
    val durationTo: DateWrapper
) {

    /**
     * Null lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
