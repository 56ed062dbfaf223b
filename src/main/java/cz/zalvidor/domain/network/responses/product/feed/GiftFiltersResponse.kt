/*
 * Wraps a list of gift filter items in the shared base response envelope.
 */
package cz.zalvidor.domain.network.responses.product.feed

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.categories.filters.FilterDataItem

class GiftFiltersResponse(
    responseType: String,
    data: GiftFiltersResponse.Data
) : ABaseResponse<GiftFiltersResponse.Data>(responseType) {
    /**
     * The base constructor takes only the response type, so the payload is assigned here after
     * construction.
     */
    init {
        this.data = data
    }

    class Data(
        val filters: List<FilterDataItem>
    ) : ABaseDataResponse()
}
