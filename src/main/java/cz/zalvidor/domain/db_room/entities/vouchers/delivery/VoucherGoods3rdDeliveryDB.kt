package cz.zalvidor.domain.db_room.entities.vouchers.delivery

import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The third-party delivery of a goods voucher, embedded in vouchers; [deliveryAddressId] is the parentId of its
 * delivery address.
 */
data class VoucherGoods3rdDeliveryDB(
    val expectedDeliveryDate: DateWrapper?,
    val deliveryAddressId: String?
)
