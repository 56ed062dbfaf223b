package cz.zalvidor.domain.enums.user.badge

import cz.zalvidor.domain.enums.EnumKey

/**
 * Dashboard block a badge belongs to.
 */
enum class BadgeBlock(override val key: String) : EnumKey {
    /**
     * Used and expired vouchers, orders and notifications stay out of the countable voucher total.
     */
    UNUSED_VOUCHERS("unused-vouchers"),
    GIFTED_VOUCHERS("gifted-vouchers"),
    RESERVED_VOUCHERS("reserved-vouchers"),
    USED_VOUCHERS("used-vouchers"),
    GOODS_3RD_VOUCHERS("goods-3rd-vouchers"),
    EXPIRED_VOUCHERS("expired-vouchers"),
    ORDERS("orders"),
    NOTIFICATIONS("notifications"),
    UNKNOWN("unknown");

    // the vouchers the user can still use count into the dashboard voucher total
    fun isCountableVoucher(): Boolean = this in listOf(UNUSED_VOUCHERS, GIFTED_VOUCHERS, RESERVED_VOUCHERS, GOODS_3RD_VOUCHERS)
}
