/*
 * Groups a notification can belong to, each known by its lower-case key.
 */
package cz.zalvidor.domain.enums.other

import cz.zalvidor.domain.enums.EnumKey

enum class NotificationGroup(override val key: String) : EnumKey {
    NEARBY("nearby"),
    PROMO("promo"),
    SYSTEM("system"),
    FAVOURITE("favourite")
}
