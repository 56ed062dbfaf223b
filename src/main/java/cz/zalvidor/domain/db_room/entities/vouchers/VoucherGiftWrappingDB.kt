package cz.zalvidor.domain.db_room.entities.vouchers

import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The gift wrapping ordered for a voucher, embedded in vouchers; [giftWrappingDeliveryAddressId] is the parentId
 * of its delivery address.
 */
data class VoucherGiftWrappingDB(
    val giftWrappingType: Int,
    val giftWrappingDeliveryLabel: String,
    val giftWrappingDeliveryDate: DateWrapper?,
    val giftWrappingDeliveryType: String,
    val giftWrappingDeliveryAddressId: String?
)
