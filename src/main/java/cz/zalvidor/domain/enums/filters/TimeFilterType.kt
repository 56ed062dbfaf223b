/*
 * Time-of-day choices of a time filter by key, plus CUSTOM.
 */
package cz.zalvidor.domain.enums.filters

import cz.zalvidor.domain.enums.EnumKey

enum class TimeFilterType(override val key: String) : EnumKey {
    MORNING("morning"),
    AFTERNOON("afternoon"),
    EVENING("evening"),
    CUSTOM("custom")
}
