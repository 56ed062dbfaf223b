package cz.zalvidor.domain.network.responses.campaign

import cz.zalvidor.domain.models.CampaignScheme

/**
 * A campaign with its modules (modules of unknown types are left out when parsed); [scheme] is the key of its
 * [CampaignScheme].
 */
class CampaignDataItem(
    val name: String,
    private val scheme: String?,
    private val modules: List<CampaignModuleWrapperDataItem?>?
) {

    /**
     * A missing scheme key, or one no scheme matches, falls back to DEFAULT.
     */
    val schemeEnum: CampaignScheme
        get() = CampaignScheme.values().firstOrNull { it.key == scheme } ?: CampaignScheme.DEFAULT

    /**
     * A null module list, null wrappers and wrappers without data are all skipped.
     */
    val moduleItems: List<CampaignModuleDataItem>
        get() = modules.orEmpty().mapNotNull { it?.data }
}
