/*
 * Converts one order item from a network response into database entities: createOrderItemDB builds
 * the item row for a given order, and createImageDB builds its optional image row, both keyed by
 * the ORDER_ITEM type and this item's id.
 */
package cz.zalvidor.domain.network.responses.orders

import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.orders.OrderItemDB
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem
import cz.zalvidor.domain.network.responses.product.detail.variants.VariantNameDataItem
import cz.zalvidor.utils.wrappers.MoneyWrapper

data class OrderItemDataItem(
        private val id: Long,
        private val variantId: Long,
        private val variantName: VariantNameDataItem?,
        private val variantShortName: String,
        private val title: String?,
        private val image: ImageDataItem?,
        private val price: MoneyWrapper,
        private val amount: Int,
        val canceled: Boolean,
        private val vouchers: List<String>,
        private val paymentConfirmation: Boolean
) {

    fun createImageDB(): ImageDB? {
        // Returns null when the response carried no image.
        return image?.createImageDb(ImageTypeDb.ORDER_ITEM, id)
    }

    fun createOrderItemDB(orderId: Long): OrderItemDB {
        val varName = variantName?.createNameDb()
        // A missing title is stored as an empty string.
        val name = title ?: ""
        // Computed from the same ORDER_ITEM type and item id that createImageDB passes, even when
        // image is null.
        val imageParentId = ImageDB.createParentId(ImageTypeDb.ORDER_ITEM, id)
        return OrderItemDB(id, orderId, variantId, variantShortName, name, price, amount, canceled, vouchers, paymentConfirmation, varName, imageParentId)
    }

}
