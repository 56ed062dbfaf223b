/*
 * Uses one typed campaign module directly as the response data, assigned at construction.
 */
package cz.zalvidor.domain.network.responses.campaign

import cz.zalvidor.domain.network.responses.base.ABaseResponse

class CampaignProductListResponse(responseType: String, data: CampaignModuleWrapperDataItem): ABaseResponse<CampaignModuleWrapperDataItem>(responseType){

    init {
        this.data = data
    }
}
