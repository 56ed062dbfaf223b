/*
 * Wraps one CampaignEvent as a function; invoking it with an EventTracker calls trackCampaign with
 * that event.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.content.campaign.CampaignEvent

internal class CampaignEventSender(private val event: CampaignEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackCampaign(event)
	}
}
