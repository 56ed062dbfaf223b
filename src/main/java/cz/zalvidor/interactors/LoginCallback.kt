/*
 * Holds a LoginEvent and, once invoked with an EventTracker, passes it to trackLogin, so tracking
 * waits for a tracker.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.user.LoginEvent

internal class LoginCallback(private val event: LoginEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackLogin(event)
	}
}
