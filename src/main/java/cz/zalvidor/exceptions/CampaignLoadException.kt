/*
 * Exception carrying an optional campaign item and one of three failure kinds.
 */
package cz.zalvidor.exceptions

import cz.zalvidor.domain.network.responses.campaign.CampaignDataItem

class CampaignLoadException(val data: CampaignDataItem? = null, val type: Type) : Exception() {
    enum class Type { LOCKED, INVALID_CODE, LOCKED_ENDED }
}
