/*
 * Room row of product_variant_goods_deliveries: a delivery option of a goods variant, deleted
 * together with it; its price and length may be null.
 */
package cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantDB
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A delivery offered with a goods variant; [deliveryLength] in days.
 */
@Entity(
    tableName = "product_variant_goods_deliveries",
    foreignKeys = [ForeignKey(
        entity = ProductVariantDB::class,
        parentColumns = ["id"],
        childColumns = ["variantId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("variantId")]
)
data class ProductVariantGoodsDeliveryDB(
    val variantId: Long,
    val name: String,
    val inVoucherPrice: Boolean,
    val price: MoneyWrapper?,
    val deliveryLength: Int?
) {

    /**
     * Generated key with no unique constraint, so inserting the same option again adds another
     * row.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
