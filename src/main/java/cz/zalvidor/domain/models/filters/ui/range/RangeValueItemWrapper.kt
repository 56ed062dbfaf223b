/*
 * Builds the display text for a numeric range-filter value, with wording chosen by unit type:
 * currency gets a formatted number and currency label, days get a plural-aware phrase, and
 * anything else gets the raw unit string.
 */
package cz.zalvidor.domain.models.filters.ui.range

import app.res.StringIds
import app.res.StringIds2
import app.util.ValueFormatter
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.filters.RangeFilterUnitType

data class RangeValueItemWrapper(
    val value: Double,
    private val isIntRange: Boolean,
    private val typeEnum: RangeFilterUnitType,
    private val type: String
) {
    private val formattedValue: String
        get() = ValueFormatter.formatPriceValue(value)

    override fun toString(): String {
        return when (typeEnum) {
            RangeFilterUnitType.CURRENCY -> {
                "$formattedValue ${App.getString(StringIds2.currency)}"
            }
            RangeFilterUnitType.DAYS -> {
                // toInt truncates, so 2.7 days is shown and pluralised as 2.
                App.getQuantityString(StringIds.for_days_count, value.toInt(), value.toInt())
            }
            RangeFilterUnitType.UNKNOWN -> {
                "$formattedValue $type".trim()
            }
        }
    }
}
