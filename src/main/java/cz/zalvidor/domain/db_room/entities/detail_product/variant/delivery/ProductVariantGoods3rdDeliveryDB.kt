/*
 * Room row of product_variant_goods_3rd_deliveries: a carrier offered with a goods variant, with
 * its premise count and optional price, length and date, deleted together with its variant.
 */
package cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantDB
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A third-party delivery (carrier) offered with a goods variant; [deliveryLength] in days.
 */
@Entity(
    tableName = "product_variant_goods_3rd_deliveries",
    foreignKeys = [ForeignKey(
        entity = ProductVariantDB::class,
        parentColumns = ["id"],
        childColumns = ["variantId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("variantId")]
)
data class ProductVariantGoods3rdDeliveryDB(
    val variantId: Long,
    val name: String,
    val premiseCount: Int,
    val price: MoneyWrapper?,
    val deliveryLength: Int?,
    val deliveryDate: DateWrapper?
) {

    /**
     * Null lets Room generate the key. Nothing else is unique, so storing the same carrier twice
     * gives two rows.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
