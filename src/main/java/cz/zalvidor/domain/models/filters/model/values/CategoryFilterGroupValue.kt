/*
 * Holds the label, value and icon of one entry in a nested select group.
 */
package cz.zalvidor.domain.models.filters.model.values

data class CategoryFilterGroupValue(
    val label: String,
    val value: String,
    val iconUrl: String
)
