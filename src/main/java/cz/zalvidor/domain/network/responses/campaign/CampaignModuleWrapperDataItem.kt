/*
 * Pairs a campaign module's type tag with its payload, so it can serve as response data.
 */
package cz.zalvidor.domain.network.responses.campaign

import cz.zalvidor.domain.enums.campaign.CampaignModuleType
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse

class CampaignModuleWrapperDataItem(
    val type: CampaignModuleType,
    val data: CampaignModuleDataItem
): ABaseDataResponse()
