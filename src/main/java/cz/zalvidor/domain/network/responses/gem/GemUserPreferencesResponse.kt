/*
 * Builds the gem user-preferences response on the shared base response type. The caller supplies a
 * ready Data object, and the init block stores it through setData at construction.
 */
package cz.zalvidor.domain.network.responses.gem

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem

class GemUserPreferencesResponse(responseType: String, data: GemUserPreferencesResponse.Data) : ABaseResponse<GemUserPreferencesResponse.Data>(responseType) {

    init {
        setData(data)
    }

    /**
     * Groups tile data, category configurations and the minimumPreferences count into the single
     * payload stored by setData.
     */
    class Data(
            val tiles: TilesDataItem,
            val categories: List<CategoryConfigurationDataItem>,
            val minimumPreferences: Int
    ) : ABaseDataResponse()

}
