/*
 * Analytics event "campaign" with a campaign's id and name.
 */
package cz.zalvidor.domain.analytics_events.content.campaign

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class CampaignEvent(
    val campaignId: Long,
    val campaignName: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "campaign"
}
