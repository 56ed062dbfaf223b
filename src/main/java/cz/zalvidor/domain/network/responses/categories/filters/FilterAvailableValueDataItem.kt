/*
 * Converts a filter value received from the network, with its optional nested values, into the
 * domain value models, replacing each missing field with an empty default.
 */
package cz.zalvidor.domain.network.responses.categories.filters

import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.domain.models.filters.model.values.CategoryFilterAvailableValue
import cz.zalvidor.domain.models.filters.model.values.CategoryFilterGroupValue
import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem

data class FilterAvailableValueDataItem(
    private val value: String?,
    private val label: String,
    private val icon: IconDataItem?,

    private val selectLabel: String?,

    private val productsCount: Int?,

    private val image: ImageDataItem?,

    val values: List<FilterAvailableValueDataItem>?
) {
    /**
     * Private, so it is reached only from createAvailableValue for nested entries; selectLabel,
     * productsCount, image and any deeper nesting are dropped.
     */
    private fun createGroupValue(): CategoryFilterGroupValue =
        CategoryFilterGroupValue(
            label,
            value ?: "",
            icon?.iconUrl ?: ""
        )

    /**
     * Children are mapped only one level deep; a null value, icon or selectLabel becomes "", a
     * null count becomes 0, a null list becomes empty and a null image becomes an empty image.
     */
    fun createAvailableValue(): CategoryFilterAvailableValue =
        CategoryFilterAvailableValue(
            label,
            value ?: "",
            icon?.iconUrl ?: "",
            selectLabel ?: "",
            productsCount ?: 0,
            values?.map { it.createGroupValue() } ?: listOf(),
            image?.createImage() ?: Image.createEmptyImage()
        )
}
