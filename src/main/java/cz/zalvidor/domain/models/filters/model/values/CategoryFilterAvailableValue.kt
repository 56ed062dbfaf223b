package cz.zalvidor.domain.models.filters.model.values

import cz.zalvidor.domain.db_room.results.common.Image

/**
 * A value of a select filter; the values of a nested filter hold their own [groupList].
 */
data class CategoryFilterAvailableValue(
    val label: String,
    val value: String,
    val iconUrl: String,
    val selectLabel: String,
    val productsCount: Int,
    val groupList: List<CategoryFilterGroupValue>,
    val mainImage: Image
)
