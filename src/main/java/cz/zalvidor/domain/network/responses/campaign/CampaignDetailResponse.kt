/*
 * Wraps one campaign in the shared response shape, with its data set at construction.
 */
package cz.zalvidor.domain.network.responses.campaign

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class CampaignDetailResponse(responseType: String, data: Data): ABaseResponse<CampaignDetailResponse.Data>(responseType) {

    class Data(
        val campaign: CampaignDataItem
    ): ABaseDataResponse()

    init {
        /**
         * Sets the inherited lateinit field, so reading data never throws as uninitialized.
         */
        this.data = data
    }
}
