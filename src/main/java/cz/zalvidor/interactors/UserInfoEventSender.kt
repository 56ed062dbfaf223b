/*
 * Holds one UserInfoEvent and, when invoked with an EventTracker, passes it on to trackUserInfo.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.user.UserInfoEvent

internal class UserInfoEventSender(private val event: UserInfoEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackUserInfo(event)
	}
}
