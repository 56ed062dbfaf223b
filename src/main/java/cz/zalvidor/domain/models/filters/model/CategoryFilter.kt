/*
 * Holds one filter of a category as the API delivers it. It covers select values, nested
 * sub-filters of the same type, a numeric range with step and thresholds, and named time ranges.
 * The raw type string is mapped to a FilterType on every read.
 */
package cz.zalvidor.domain.models.filters.model

import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.values.CategoryFilterAvailableValue
import cz.zalvidor.domain.models.filters.model.values.CategoryFilterPredefinedTimeRange

/**
 * A filter of a category as the API defines it; [toFilterDataItems][app.filter.toFilterDataItems]
 * turns it into the filter the screens edit.
 */
data class CategoryFilter(
    val categoryId: Long,
    val name: String,
    val type: String,
    val label: String,
    val description: String,
    val prompt: String,
    val resetLabel: String,
    val fromLabel: String,
    val toLabel: String,
    val iconUrl: String,
    val availableValues: List<CategoryFilterAvailableValue>,
    val subFilters: List<CategoryFilter>,
    val minimum: Double?,
    val maximum: Double?,
    val step: Double?,
    val unit: String,
    val unitType: String?,
    val thresholds: List<Double>,
    val predefinedTimeRanges: List<CategoryFilterPredefinedTimeRange>
) {
    /**
     * Compares type with each FilterType key in declaration order, so the first match wins. A type
     * that matches no key gives UNKNOWN instead of failing.
     */
    val filterTypeEnum: FilterType
        get() = FilterType.values().firstOrNull { it.key == type } ?: FilterType.UNKNOWN
}
