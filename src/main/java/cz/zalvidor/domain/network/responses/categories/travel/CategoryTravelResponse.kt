/*
 * Models a travel category response whose payload, Data, pairs family category data with a list of
 * feed items. The constructor passes only the response type to the base class.
 */
package cz.zalvidor.domain.network.responses.categories.travel

import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.categories.family.FamilyCategoriesDataItem

class CategoryTravelResponse(responseType: String,
                             data: Data)
    : ABaseResponse<CategoryTravelResponse.Data>(responseType) {

    init {
        // Puts the payload into the inherited data property, because the base constructor receives
        // only the response type.
        this.data = data
    }

    class Data(val categories: FamilyCategoriesDataItem,
               val products: ProductsDataItem)
        : ABaseDataResponse()

    class ProductsDataItem(val items: List<FeedItemWrapper>)
}
