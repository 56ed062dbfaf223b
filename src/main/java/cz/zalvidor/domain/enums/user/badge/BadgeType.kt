/*
 * Kind of a badge by key: info, urgent, or UNKNOWN.
 */
package cz.zalvidor.domain.enums.user.badge

import cz.zalvidor.domain.enums.EnumKey

enum class BadgeType(override val key: String) : EnumKey {
    INFO("info"),
    URGENT("urgent"),
    UNKNOWN("unknown")
}
