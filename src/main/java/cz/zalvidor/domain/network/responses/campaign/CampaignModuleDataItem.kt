package cz.zalvidor.domain.network.responses.campaign

import cz.zalvidor.domain.network.responses.common_data_items.PaginationDataItem

/**
 * The data of a campaign module; [CampaignModuleWrapperDataItem.type] says which of these it is.
 */
sealed class CampaignModuleDataItem {

    /** a list of the campaign's products */
    class ProductList(val pagination: PaginationDataItem) : CampaignModuleDataItem()

    class HeaderText : CampaignModuleDataItem()

    class Video : CampaignModuleDataItem()

    class Link : CampaignModuleDataItem()
}
