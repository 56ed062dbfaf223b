/*
 * Errors a filter value can report by key, such as an integer above its maximum.
 */
package cz.zalvidor.domain.enums.filters

import cz.zalvidor.domain.enums.EnumKey

enum class FilterError(override val key: String) : EnumKey {
    INTEGER_MAXIMUM_OVERFLOW("integer-maximum-overflow"),
    REQUIRED_ACTIVE("required-active"),
    REQUIRED_INACTIVE("required-inactive"),
    UNKNOWN("unknown")
}
