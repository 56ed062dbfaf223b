/*
 * Kinds and states of a voucher by key, thirteen constants with UNKNOWN last; GIFTED_RESERVED and
 * USED_GOODS have their own keys apart from GIFTED, RESERVED, USED and GOODS.
 */
package cz.zalvidor.domain.enums.voucher

import cz.zalvidor.domain.enums.EnumKey

enum class VoucherType(override val key: String) : EnumKey {
    GIFTED("gifted"),
    UNUSED("unused"),
    GIFT_CODE("gift-code"),
    USED("used"),
    EXPIRED("expired"),
    GIFTED_RESERVED("gifted-reserved"),
    RESERVED("reserved"),
    USED_GOODS("used-goods"),
    GOODS("goods"),
    REFUNDED("refunded"),
    CANCELED("canceled"),
    HIDDEN("hidden"),
    UNKNOWN("unknown")
}
