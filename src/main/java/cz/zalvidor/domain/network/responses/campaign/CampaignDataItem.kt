package cz.zalvidor.domain.network.responses.campaign

/**
 * A campaign with its modules (modules of unknown types are left out when parsed).
 */
class CampaignDataItem(
    private val modules: List<CampaignModuleWrapperDataItem?>?
) {

    val moduleItems: List<CampaignModuleDataItem>
        get() = modules.orEmpty().mapNotNull { it?.data }
}
