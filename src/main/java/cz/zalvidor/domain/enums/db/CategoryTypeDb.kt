package cz.zalvidor.domain.enums.db

import cz.zalvidor.domain.enums.EnumKey

/**
 * Owner type of a stored category (the typeDb column; map categories are queried as 'map').
 */
enum class CategoryTypeDb(override val key: String) : EnumKey {
    PRODUCTS("products"),
    NOTIFICATIONS("notifications"),
    /**
     * Map queries use the literal 'map', so this key must stay equal to it.
     */
    MAP("map"),
    UNKNOWN("unknown")
}
