/*
 * Wraps one page of map products and its pagination in the base response envelope.
 */
package cz.zalvidor.domain.network.responses.product.map

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.PaginationDataItem

class MapProductListResponse(
    responseType: String,
    data: Data
) :
    ABaseResponse<MapProductListResponse.Data>(responseType) {
    /**
     * The base constructor takes only the response type, so the payload is assigned here.
     */
    init {
        this.data = data
    }

    class Data(
        val products: List<MapProductDataItem>,
        val pagination: PaginationDataItem
    ) : ABaseDataResponse()
}
