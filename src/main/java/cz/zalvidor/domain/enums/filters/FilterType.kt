/*
 * Lists the kinds of filter by their API keys and maps a position number back to a constant, with
 * UNKNOWN as the fallback.
 */
package cz.zalvidor.domain.enums.filters

import cz.zalvidor.domain.enums.EnumKey

enum class FilterType(override val key: String) : EnumKey {
    BOOLEAN("boolean"),
    SINGLE_SELECT("single-select"),
    MULTI_SELECT("multi-select"),
    DATE("date"),
    DATE_RANGE("date-range"),
    RICH_DATE_RANGE("rich-date-range"),
    FLOAT_RANGE("float-range"),
    INTEGER_RANGE("integer-range"),
    NESTED_SINGLE_SELECT("nested-single-select"),
    NESTED_MULTI_SELECT("nested-multi-select"),
    RICH_MULTI_SELECT("rich-multi-select"),
    TIME_MULTI_RANGE("time-multi-range"),
    COMPOSITE("composite"),
    LOCALITY("locality"),
    UNKNOWN("unknown");

    /**
     * fromOrdinal gives UNKNOWN for any number outside 0..14, e.g. -1 or 15; ordinals follow
     * declaration order, so inserting or moving a constant changes which type each number returns.
     */
    companion object {
        // the filter adapter uses the ordinal as the view type
        fun fromOrdinal(ordinal: Int): FilterType = values().getOrElse(ordinal) { UNKNOWN }
    }
}
