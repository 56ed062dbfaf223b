/*
 * The keys split into one delivery owner, three voucher owners and three product-detail owners;
 * the column holds the key string, not the constant name.
 */
package cz.zalvidor.domain.enums.db

import cz.zalvidor.domain.enums.EnumKey

/**
 * Owner type of a stored premise (the typeDb column).
 */
enum class PremiseTypeDb(override val key: String) : EnumKey {
    DELIVERY("delivery"),
    VOUCHER_VARIANT("voucher-variant"),
    VOUCHER_RESERVATION("voucher-reservation"),
    VOUCHER_DELIVERY("voucher-delivery"),
    DETAIL_PRODUCT_PREMISE("detail-product-premise"),
    DETAIL_PRODUCT_TRAVEL_AGENCY("detail-product-travel-agency"),
    DETAIL_PRODUCT_PICKUP_PREMISE("detail-product-pickup-premise")
}
