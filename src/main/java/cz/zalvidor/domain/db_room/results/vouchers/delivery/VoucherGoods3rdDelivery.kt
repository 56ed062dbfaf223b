package cz.zalvidor.domain.db_room.results.vouchers.delivery

import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.AddressDB
import cz.zalvidor.domain.db_room.results.common.Address
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The delivery of a goods voucher (embedded in `vouchers`): when it is expected and where it goes.
 */
data class VoucherGoods3rdDelivery(
    val expectedDeliveryDate: DateWrapper?,
    val deliveryAddressId: String?,
    @Relation(parentColumn = "deliveryAddressId", entityColumn = "parentId", entity = AddressDB::class)
    val deliveryAddresses: List<Address>
)
