package cz.zalvidor.domain.enums.db

import cz.zalvidor.domain.enums.EnumKey

/**
 * Owner type of a stored address (the typeDb column).
 */
enum class AddressTypeDb(override val key: String) : EnumKey {
    /**
     * Stored keys: changing one leaves addresses saved under the old value unmatched.
     */
    USER("user"),
    PREMISE("premise"),
    VOUCHER_GOODS_3RD_DELIVERY("voucher-goods-3rd-delivery"),
    VOUCHER_DELIVERY_BILLING("voucher-delivery-billing"),
    VOUCHER_GIFT_WRAPPING_DELIVERY("voucher-gift-wrapping-delivery")
}
