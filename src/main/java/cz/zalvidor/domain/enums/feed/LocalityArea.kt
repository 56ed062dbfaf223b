/*
 * Area a locality lies in by key, with NONE and UNKNOWN kept as separate constants.
 */
package cz.zalvidor.domain.enums.feed

import cz.zalvidor.domain.enums.EnumKey

enum class LocalityArea(override val key: String) : EnumKey {
    CZECH("czech"),
    SLOVAK("slovak"),
    GLOBAL("global"),
    NONE("none"),
    UNKNOWN("unknown")
}
