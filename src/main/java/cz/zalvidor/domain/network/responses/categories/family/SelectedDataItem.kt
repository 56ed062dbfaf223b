/*
 * Pairs a block of selected product items with a multi-select filter item.
 */
package cz.zalvidor.domain.network.responses.categories.family

import cz.zalvidor.domain.models.filters.ui.MultiSelectFilterDataItem

class SelectedDataItem(
    val products: SelectedItemsDataItem,
    val filter: MultiSelectFilterDataItem,
)
