/*
 * Helpers for filter lists: they turn category definitions into UI filter items, look filters up
 * by name through nested composites, carry a filter's selected values in an Intent, and apply
 * selections or earlier values to a list. putFilterIntent and parseFilterIntent use the same two
 * extra keys, so the two must change together. Some lookups search nested composites and some only
 * the top level, which decides what a caller can reach by name.
 */
package app.filter

import android.content.Intent
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.BooleanFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.DateFilterDataItem
import cz.zalvidor.domain.models.filters.ui.DateRangeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.IValuesSelectable
import cz.zalvidor.domain.models.filters.ui.LocalityFilterDataItem
import cz.zalvidor.domain.models.filters.ui.MultiSelectFilterDataItem
import cz.zalvidor.domain.models.filters.ui.NestedSelectValuesFilterDataItem
import cz.zalvidor.domain.models.filters.ui.SingleSelectFilterDataItem
import cz.zalvidor.domain.models.filters.ui.TimeRangeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.range.RangeFilterDataItem
import cz.zalvidor.utils.debug.logError

fun parseFilterIntent(intent: Intent): SelectFilterIntentValues {
    // Both extras must be present or !! throws; an Intent filled by putFilterIntent meets this.
    val name = intent.getStringExtra("arg-filter-name")!!
    val values = intent.getStringArrayExtra("arg-filter-selected-value")!!.toList()

    return SelectFilterIntentValues(name, values)
}

fun findTravelOrLocalTerm(filters: List<ABaseFilterDataItem>): ABaseFilterDataItem? {
    // travelTerm is preferred; localOnlineReservation is tried only when it is not found at any
    // depth.
    return filters.findFilterByName("travelTerm") ?: filters.findFilterByName("localOnlineReservation")
}

fun findLocalOnlineReservation(filters: List<ABaseFilterDataItem>): CompositeFilterDataItem? {
    // Checks only top-level items; as? yields null if the match is not a CompositeFilterDataItem.
    return filters.find { it.isLocalTermFilter() }
        ?.let { it as? CompositeFilterDataItem }
}

fun putFilterIntent(intent: Intent, filterName: String, vararg filterSelectedValues: String) {
    intent.putExtra("arg-filter-name", filterName)
    // The vararg arrives as an Array<String>, stored as the string-array extra that
    // parseFilterIntent reads.
    intent.putExtra("arg-filter-selected-value", filterSelectedValues)
}

fun ABaseFilterDataItem.isLocalTermFilter(): Boolean {
    return this.name == "localOnlineReservation" &&
            this.filterType == FilterType.COMPOSITE
}

fun ABaseFilterDataItem.isCompositeFilter(): Boolean {
    return this.filterType == FilterType.COMPOSITE
}

/**
 * Depth-first, first match wins: for [A, C{B}] a search for B checks A, then C, then recurses into
 * C's filters and returns B.
 */
fun List<ABaseFilterDataItem>?.findFilterByName(name: String): ABaseFilterDataItem? {
    this.orEmpty().forEach { filter ->
        if (filter.name == name) {
            return filter
        }

        if (filter.isCompositeFilter()) {
            (filter as CompositeFilterDataItem)
                .filters
                .findFilterByName(name)
                ?.let { return it }
        }
    }

    return null
}

fun List<CategoryFilter>.toFilterDataItems(): ArrayList<ABaseFilterDataItem> {
    val result = ArrayList<ABaseFilterDataItem>()
    // The index is passed only to composites and counts dropped UNKNOWN entries, so [UNKNOWN,
    // COMPOSITE] gives the composite index 1 though it sits at position 0 of the result.
    forEachIndexed { index, item ->
        val filterData = when (item.filterTypeEnum) {
            FilterType.INTEGER_RANGE -> {
                RangeFilterDataItem(item, isIntRange = true)
            }

            FilterType.FLOAT_RANGE -> {
                RangeFilterDataItem(item, isIntRange = false)
            }

            FilterType.MULTI_SELECT -> {
                MultiSelectFilterDataItem(item, isRich = false)
            }

            FilterType.RICH_MULTI_SELECT -> {
                MultiSelectFilterDataItem(item, isRich = true)
            }

            FilterType.COMPOSITE -> {
                CompositeFilterDataItem(item, index)
            }

            FilterType.LOCALITY -> {
                LocalityFilterDataItem(item)
            }

            FilterType.DATE -> {
                DateFilterDataItem(item)
            }

            FilterType.DATE_RANGE -> {
                DateRangeFilterDataItem(item, isRich = false)
            }

            FilterType.RICH_DATE_RANGE -> {
                DateRangeFilterDataItem(item, isRich = true)
            }

            FilterType.TIME_MULTI_RANGE -> {
                TimeRangeFilterDataItem(item)
            }

            FilterType.SINGLE_SELECT -> {
                SingleSelectFilterDataItem(item)
            }

            FilterType.NESTED_SINGLE_SELECT -> {
                NestedSelectValuesFilterDataItem(item, isMultiSelect = false)
            }

            FilterType.NESTED_MULTI_SELECT -> {
                NestedSelectValuesFilterDataItem(item, isMultiSelect = true)
            }

            FilterType.BOOLEAN -> {
                BooleanFilterDataItem(item)
            }

            // Unknown types are logged and left out of the result.
            FilterType.UNKNOWN -> {
                "FilterUtils.kt".logError("cannot convert unknown type")
                null
            }
        }

        if (filterData != null) {
            result.add(filterData)
        }
    }

    return result
}

fun selectFilterValues(filters: List<ABaseFilterDataItem>, filterName: String, selectedValues: List<String>): Int {
    // Only top-level names are searched here; nested filters are not reachable by this function.
    val index = filters.indexOfFirst { filterName == it.name }
    if (index == -1) {
        throw IllegalArgumentException("Filter $filterName was not found")
    }

    val filter = filters.get(index)
    // Throws IllegalArgumentException when the name is missing or the filter cannot take values;
    // otherwise returns the index so the caller can refresh that row.
    if (filter is IValuesSelectable) {
        filter.selectByValues(selectedValues)
    } else {
        throw IllegalArgumentException("Wrong filter type ${filter.filterType}")
    }

    return index
}

/**
 * Each earlier filter is matched in this list by both name and type, at the top level only; when
 * several match, the first is used. Unmatched filters, and filters whose earlier preselected value
 * is null, keep the values they already hold.
 */
fun ArrayList<ABaseFilterDataItem>.updateNewFiltersWithPreviousValues(previousActiveFilters: List<ABaseFilterDataItem>) {
    previousActiveFilters.forEach { active ->
        val item = find { f -> f.name == active.name && f.filterType == active.filterType }
        if (item != null) {
            val preselectedValue = active.getPreselectedValue()
            if (preselectedValue != null) {
                item.updatePreselectedValue(preselectedValue)
            }
        }
    }
}
