package cz.zalvidor.domain.network.responses.campaign

import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.network.responses.common_data_items.ImageDataItem
import cz.zalvidor.domain.network.responses.common_data_items.PaginationDataItem

/**
 * The data of a campaign module; [CampaignModuleWrapperDataItem.type] says which of these it is.
 */
sealed class CampaignModuleDataItem {

    /** a list of the campaign's products, as the feeds send them */
    class ProductList(val pagination: PaginationDataItem, val items: List<FeedItemWrapper>) : CampaignModuleDataItem()

    /** the campaign's header: its title, subtitle, description (HTML) and picture */
    class HeaderText(val title: String, val subtitle: String?, val description: String?, val image: ImageDataItem?) : CampaignModuleDataItem()

    /**
     * A video module; it has no fields, so only its type is known.
     */
    class Video : CampaignModuleDataItem()

    /**
     * A link module; like Video, it has no fields.
     */
    class Link : CampaignModuleDataItem()
}
