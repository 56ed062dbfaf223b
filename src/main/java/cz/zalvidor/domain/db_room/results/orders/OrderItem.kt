package cz.zalvidor.domain.db_room.results.orders

import androidx.room.Embedded
import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.ImageDB
import cz.zalvidor.domain.db_room.entities.common.VariantNameDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * An item of an order (`order_items`): the variant bought, its price and amount, the hashes of the vouchers it
 * gave and its images.
 */
data class OrderItem(
    val id: Long,
    val orderId: Long,
    val variantId: Long,
    val variantShortName: String,
    val title: String,
    val price: MoneyWrapper,
    val amount: Int,
    val canceled: Boolean,
    val vouchers: List<String>,
    val isPaymentConfirmation: Boolean,
    @Embedded(prefix = "name_") val variantName: VariantNameDB?,
    val imageId: String,
    @Relation(parentColumn = "imageId", entityColumn = "parentId", entity = ImageDB::class)
    val images: List<Image>
) {

    /**
     * The image flagged as main, else the first; null when the item has no images, so callers must
     * handle a missing picture.
     */
    val mainImage: Image?
        get() = images.firstOrNull { it.isMain } ?: images.firstOrNull()
}
