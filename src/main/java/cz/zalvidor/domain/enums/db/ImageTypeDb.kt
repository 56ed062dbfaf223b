package cz.zalvidor.domain.enums.db

import cz.zalvidor.domain.enums.EnumKey

/**
 * Owner type of a stored image (the typeDb column).
 */
enum class ImageTypeDb(override val key: String) : EnumKey {
    /**
     * Each key tags rows in the typeDb column; renaming a key strands stored images.
     */
    VOUCHER("voucher"),
    ORDER_ITEM("order-item"),
    MAP_DEAL("map-deal"),
    DETAIL_PRODUCT("detail-product"),
    DETAIL_PRODUCT_VARIANT("detail-product-variant"),
    DETAIL_PRODUCT_RATING("detail-product-rating"),
    UNKNOWN("unknown")
}
