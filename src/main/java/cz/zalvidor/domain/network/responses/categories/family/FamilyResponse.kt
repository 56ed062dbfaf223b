/*
 * Wraps a response type string and a Data payload of sections, best-selling products, categories
 * and a selected-products block, and hands the payload to the base response when constructed.
 */
package cz.zalvidor.domain.network.responses.categories.family

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedProductDataItem

class FamilyResponse(
    responseType: String,
    data: Data,
) : ABaseResponse<FamilyResponse.Data>(responseType) {

    init {
        // The payload goes through setData because the base constructor takes only the response
        // type.
        setData(data)
    }

    class Data(
        val sections: List<SectionDataItem>,
        val bestSellers: List<FeedProductDataItem>,
        val categories: FamilyCategoriesDataItem,
        val selected: SelectedDataItem,
    ) : ABaseDataResponse()
}
