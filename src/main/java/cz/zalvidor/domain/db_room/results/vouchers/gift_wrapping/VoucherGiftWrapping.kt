package cz.zalvidor.domain.db_room.results.vouchers.gift_wrapping

import androidx.room.ColumnInfo
import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.AddressDB
import cz.zalvidor.domain.db_room.results.common.Address
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The gift wrapping ordered with a voucher (embedded in `vouchers`): its type, how and when it is delivered and
 * the address it goes to.
 */
data class VoucherGiftWrapping(
    @ColumnInfo(name = "giftWrappingType") val type: Int,
    @ColumnInfo(name = "giftWrappingDeliveryLabel") val deliveryLabel: String?,
    @ColumnInfo(name = "giftWrappingDeliveryDate") val deliveryDate: DateWrapper?,
    @ColumnInfo(name = "giftWrappingDeliveryType") val deliveryType: String?,
    @ColumnInfo(name = "giftWrappingDeliveryAddressId") val deliveryAddressId: String?,
    @Relation(parentColumn = "giftWrappingDeliveryAddressId", entityColumn = "parentId", entity = AddressDB::class)
    val addresses: List<Address>
)
