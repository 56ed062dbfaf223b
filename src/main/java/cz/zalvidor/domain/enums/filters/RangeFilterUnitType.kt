/*
 * Unit of a range filter's values by key: currency, days, or UNKNOWN.
 */
package cz.zalvidor.domain.enums.filters

import cz.zalvidor.domain.enums.EnumKey

enum class RangeFilterUnitType(override val key: String) : EnumKey {
    CURRENCY("currency"),
    DAYS("days"),
    UNKNOWN("unknown")
}
