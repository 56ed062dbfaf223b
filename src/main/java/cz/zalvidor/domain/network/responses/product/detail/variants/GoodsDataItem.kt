/*
 * Carries one goods attribute entry of a product variant response and maps it into a
 * ProductVariantGoodsDB row.
 */
package cz.zalvidor.domain.network.responses.product.detail.variants

import cz.zalvidor.domain.db_room.entities.detail_product.variant.ProductVariantGoodsDB

data class GoodsDataItem(
    private val type: String?,
    private val typeValue: String?,
    private val typeComment: String?,
    private val color: String?
) {
    /**
     * Each null field becomes an empty string in the row.
     */
    fun createGoodsDb() =
        ProductVariantGoodsDB(
            type ?: "",
            typeValue ?: "",
            typeComment ?: "",
            color ?: ""
        )
}
