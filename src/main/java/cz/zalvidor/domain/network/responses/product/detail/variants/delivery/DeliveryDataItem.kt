/*
 * Holds a variant's third-party and regular delivery lists from the response and converts each
 * into its own database row type, passing the caller's variant id to each item's converter.
 */
package cz.zalvidor.domain.network.responses.product.detail.variants.delivery

import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoods3rdDeliveryDB
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoodsDeliveryDB

data class DeliveryDataItem(
    private val goods3rdDeliveries: List<Goods3rdDeliveryDataItem>,
    private val goodsDeliveries: List<GoodsDeliveryDataItem>
) {
    /**
     * The result keeps the input's order and size, so an empty list gives an empty list.
     */
    fun createGoods3rdDeliveriesDb(variantId: Long): List<ProductVariantGoods3rdDeliveryDB> =
        goods3rdDeliveries.map { it.createGoods3rdDeliveryDb(variantId) }

    fun createGoodsDeliveriesDb(variantId: Long): List<ProductVariantGoodsDeliveryDB> =
        goodsDeliveries.map { it.createGoodsDeliveryDb(variantId) }
}
