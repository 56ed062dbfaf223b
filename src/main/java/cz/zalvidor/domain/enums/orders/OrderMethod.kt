package cz.zalvidor.domain.enums.orders

import cz.zalvidor.domain.enums.EnumKey

/**
 * Payment method of an order; the order stores a bit mask of these keys.
 */
enum class OrderMethod(override val key: Long) : EnumKey {
    /**
     * Each key is a distinct power of two, so one Long holds any combination; the next value must
     * be 32768.
     */
    BANK(1L),
    CASH_ON_DELIVERY(2L),
    CREDITS(4L),
    MASTERCARD_MOBILE(8L),
    MONETA(16L),
    PAYPAL(32L),
    PAYU(64L),
    RECCURING_CARD(128L),
    SHOP(256L),
    WELVAVIO(512L),
    WITH_RECCURING_CARD(1024L),
    CARD(2048L),
    AIR_BANK_APP(4096L),
    MASTERPASS(8192L),
    APPLE_PAY(16384L)
}
