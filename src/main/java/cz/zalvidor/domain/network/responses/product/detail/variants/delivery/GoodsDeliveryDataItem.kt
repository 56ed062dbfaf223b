/*
 * Turns a delivery option of a goods variant into a row keyed by the variant id the caller passes.
 */
package cz.zalvidor.domain.network.responses.product.detail.variants.delivery

import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoodsDeliveryDB
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A delivery offered with a goods variant; [deliveryLength] in days.
 */
data class GoodsDeliveryDataItem(
    private val name: String?,
    private val inVoucherPrice: Boolean?,
    private val price: MoneyWrapper?,
    private val deliveryLength: Int?
) {
    /**
     * A missing name becomes an empty string and a missing inVoucherPrice false; price and length
     * may stay null.
     */
    fun createGoodsDeliveryDb(variantId: Long) =
        ProductVariantGoodsDeliveryDB(variantId, name.orEmpty(), inVoucherPrice ?: false, price, deliveryLength)
}
