/*
 * Holds a list of categories together with a list of filters, the same pair CategoryResponse.Data
 * holds.
 */
package cz.zalvidor.domain.network.responses.categories.family

import cz.zalvidor.domain.network.responses.categories.CategoryDataItem
import cz.zalvidor.domain.network.responses.categories.filters.FilterDataItem

class FamilyCategoriesDataItem(
    val items: List<CategoryDataItem>,
    val filters: List<FilterDataItem>,
)
