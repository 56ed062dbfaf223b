/*
 * Whether an online term is a date or a date with time, by key.
 */
package cz.zalvidor.domain.enums.product

import cz.zalvidor.domain.enums.EnumKey

enum class OnlineTermType(override val key: String) : EnumKey {
    DATE("date"),
    DATE_TIME("date-time"),
    UNKNOWN("unknown")
}
