/*
 * Expands an API filter into CategoryFilter models, one for each category id it lists, so null or
 * empty categoryIds give an empty list. createFilters maps each id through createFilter, which
 * replaces missing optional text with empty strings and missing lists with empty lists.
 * Sub-filters are built recursively under the same category id. The nullable numbers minimum,
 * maximum and step, and unitType, pass through unchanged.
 */
package cz.zalvidor.domain.network.responses.categories.filters

import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.domain.models.filters.model.values.CategoryFilterPredefinedTimeRange

/**
 * A filter as the API defines it, for the categories of [categoryIds]; [type] is the key of a FilterType.
 */
data class FilterDataItem(
    private val categoryIds: List<Long>?,
    private val name: String,
    private val type: String,
    private val label: String?,
    private val description: String?,
    private val prompt: String?,
    private val resetLabel: String?,
    private val fromLabel: String?,
    private val toLabel: String?,
    private val icon: IconDataItem?,
    private val availableValues: List<FilterAvailableValueDataItem>?,
    private val subFilters: List<FilterDataItem>?,
    private val minimum: Double?,
    private val maximum: Double?,
    private val step: Double?,
    private val unit: String?,
    private val unitType: String?,
    private val thresholds: List<Double>?,
    private val predefinedTimeRanges: List<CategoryFilterPredefinedTimeRange>?
) {

    // one filter for each of its categories
    fun createFilters(): List<CategoryFilter> = categoryIds.orEmpty().map { createFilter(it) }

    /**
     * Example: categoryIds [3, 7] and one sub-filter give two filters, each with one sub-filter
     * that carries the same category id, 3 or 7. A missing icon gives an empty icon URL, and
     * available values are converted by createAvailableValue.
     */
    fun createFilter(categoryId: Long): CategoryFilter =
        CategoryFilter(
            categoryId,
            name,
            type,
            label ?: "",
            description ?: "",
            prompt ?: "",
            resetLabel ?: "",
            fromLabel ?: "",
            toLabel ?: "",
            icon?.iconUrl ?: "",
            availableValues?.map { it.createAvailableValue() } ?: listOf(),
            subFilters?.map { it.createFilter(categoryId) } ?: listOf(),
            minimum,
            maximum,
            step,
            unit ?: "",
            unitType,
            thresholds ?: listOf(),
            predefinedTimeRanges ?: listOf()
        )
}
