/*
 * Holds a LogoutEvent and, once invoked with an EventTracker, passes it to trackLogout, so
 * tracking waits for a tracker.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.user.LogoutEvent

internal class LogoutCallback(private val event: LogoutEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackLogout(event)
	}
}
