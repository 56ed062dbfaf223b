package cz.zalvidor.domain.enums.product

import cz.zalvidor.domain.enums.EnumKey

/**
 * Keys are single bits, so one Long mask can hold several types.
 */
enum class ProductType(override val key: Long) : EnumKey {
    GENERAL_SERVICE(1L),
    GENERAL_TRAVEL(2L),
    STAY(4L),
    TOUR(8L),
    GOODS_3RD(16L),
    DISCOUNT_ON_ENTIRE_GOODS(32L),
    GIFT_CARD(64L);

    /**
     * Example: value 6 holds GENERAL_TRAVEL and STAY; a null value matches no type.
     */
    companion object {
        // the value is a bit mask of product types
        fun isType(value: Long?, productType: ProductType): Boolean = value != null && (value and productType.key) != 0L
    }
}
