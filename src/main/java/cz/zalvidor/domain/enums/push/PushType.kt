/*
 * Kinds of push message by key, twelve in all, with no UNKNOWN constant, so a key outside this
 * list has no constant here.
 */
package cz.zalvidor.domain.enums.push

import cz.zalvidor.domain.enums.EnumKey

enum class PushType(override val key: String) : EnumKey {
    SYSTEM("system"),
    VOUCHER("voucher"),
    VOUCHER_RATING("voucher-rating"),
    RESERVATION("reservation"),
    PRODUCT("product"),
    CATEGORY("category"),
    INSPIRATION("inspiration"),
    GEM("gem"),
    CREDITS("credits"),
    FORTUNE_WHEEL("fortune-wheel"),
    PARTNER_PROFILE("partner-profile"),
    CAMPAIGN("campaign")
}
