/*
 * Same four keys in the same order as NotificationGroup, so a key or ordinal of one names the
 * matching constant of the other.
 */
package cz.zalvidor.domain.enums.push

import cz.zalvidor.domain.enums.EnumKey

enum class PushGroup(override val key: String) : EnumKey {
    NEARBY("nearby"),
    PROMO("promo"),
    SYSTEM("system"),
    FAVOURITE("favourite")
}
