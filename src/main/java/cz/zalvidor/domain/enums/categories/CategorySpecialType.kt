/*
 * Special kinds of category by key, with UNKNOWN beside family, travel and default.
 */
package cz.zalvidor.domain.enums.categories

import cz.zalvidor.domain.enums.EnumKey

enum class CategorySpecialType(override val key: String) : EnumKey {
    FAMILY("family"),
    TRAVEL("travel"),
    DEFAULT("default"),
    UNKNOWN("unknown")
}
