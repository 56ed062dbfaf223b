package cz.zalvidor.domain.network.responses.categories

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.categories.filters.FilterDataItem

/**
 * The categories (all of them, or the subcategories of one) with the filters of their products.
 */
class CategoryResponse(responseType: String, data: Data) : ABaseResponse<CategoryResponse.Data>(responseType) {

    /**
     * The data passed to the constructor is kept in the base class's data property.
     */
    init {
        this.data = data
    }

    /**
     * Each filter names the categories it applies to, so one filter may serve several items.
     */
    class Data(
        val items: List<CategoryDataItem>,
        val filters: List<FilterDataItem>
    ) : ABaseDataResponse()
}
