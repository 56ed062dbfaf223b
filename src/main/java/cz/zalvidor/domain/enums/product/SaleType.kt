package cz.zalvidor.domain.enums.product

import cz.zalvidor.domain.enums.EnumKey

enum class SaleType(override val key: Long) : EnumKey {

    /**
     * Keys are distinct bits so they can be combined into one mask; 3 means both. A new entry
     * needs 4.
     */
    ONLINE_TERM(1L),
    OPEN_VOUCHER(2L);

    companion object {
        // the value is a bit mask of sale types
        fun isSaleType(value: Long?, saleType: SaleType): Boolean = value != null && (value and saleType.key) != 0L
    }
}
