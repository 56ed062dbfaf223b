package cz.zalvidor.domain.db_room.entities.detail_product.variant

import cz.zalvidor.domain.enums.product.VariantGoodsType

/**
 * Goods properties of a variant (type with its value and comment, colour), embedded in product variants;
 * Serializable so that the shopping screens can hand it on (ProductInfoView.ProductInfoData).
 */
data class ProductVariantGoodsDB(
    val type: String,
    val typeValue: String,
    val typeComment: String,
    val color: String
) : java.io.Serializable {

    // what [typeValue] is (size, volume, ...): it names the value and its comment on the detail screens
    val typeEnum: VariantGoodsType
        get() = VariantGoodsType.values().firstOrNull { it.key == type } ?: VariantGoodsType.UNKNOWN
}
