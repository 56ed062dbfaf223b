/*
 * Analytics event "campaign_unlock" with a campaign's id and whether the unlock succeeded.
 */
package cz.zalvidor.domain.analytics_events.content.campaign

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class CampaignUnlockEvent(
    val campaignId: Long,
    val success: Boolean,
) : ABaseEvent() {

    override val eventName: String
        get() = "campaign_unlock"
}
