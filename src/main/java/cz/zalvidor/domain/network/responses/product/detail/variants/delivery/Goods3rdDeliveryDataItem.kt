/*
 * Turns a carrier offer from the API into a delivery row for the variant the caller passes.
 */
package cz.zalvidor.domain.network.responses.product.detail.variants.delivery

import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoods3rdDeliveryDB
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * A third-party delivery (carrier) offered with a goods variant; [deliveryLength] in days.
 */
data class Goods3rdDeliveryDataItem(
    private val name: String?,
    private val premiseCount: Int?,
    private val price: MoneyWrapper?,
    private val deliveryLength: Int?,
    private val deliveryDate: DateWrapper?
) {
    /**
     * A missing name and premise count become an empty string and 0; price, length and date stay
     * null, so a carrier with no price is stored without one.
     */
    fun createGoods3rdDeliveryDb(variantId: Long) =
        ProductVariantGoods3rdDeliveryDB(variantId, name.orEmpty(), premiseCount ?: 0, price, deliveryLength, deliveryDate)
}
