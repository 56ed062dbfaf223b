/*
 * Room row of order_items: an item of an order, keyed by id together with orderId, so equal item
 * ids in different orders don't collide. Each item is deleted together with its order.
 */
package cz.zalvidor.domain.db_room.entities.orders

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import cz.zalvidor.domain.db_room.entities.common.VariantNameDB
import cz.zalvidor.utils.wrappers.MoneyWrapper

/**
 * An item of an order; [vouchers] holds the hashes of its vouchers, [imageId] the parentId of its image.
 */
@Entity(
    tableName = "order_items",
    primaryKeys = ["id", "orderId"],
    foreignKeys = [ForeignKey(
        entity = OrderDB::class,
        parentColumns = ["id"],
        childColumns = ["orderId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("orderId")]
)
/**
 * variantName is embedded with the prefix name_, which keeps its columns apart from the item's own
 * columns. Room reads it as null when all of those columns are null.
 */
data class OrderItemDB(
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
    @Embedded(prefix = "name_")
    val variantName: VariantNameDB?,
    val imageId: String
)
