/*
 * Holds one CampaignUnlockEvent; applying it to an EventTracker calls trackCampaignUnlock with
 * that stored event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.campaign.CampaignUnlockEvent

internal class CampaignUnlockEventSender(private val event: CampaignUnlockEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackCampaignUnlock(event)
	}
}
