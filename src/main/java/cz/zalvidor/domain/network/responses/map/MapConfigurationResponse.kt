/*
 * Response carrying map category configuration: the response type goes to the base class, and the
 * Data payload holding the configuration list is stored during construction.
 */
package cz.zalvidor.domain.network.responses.map

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem

class MapConfigurationResponse(
        responseType: String,
        data: Data
) : ABaseResponse<MapConfigurationResponse.Data>(responseType) {
    init {
        this.setData(data);
    }

    class Data(
            val configuration: MutableList<CategoryConfigurationDataItem>
    ) : ABaseDataResponse()

}
