/*
 * Holds one AskQuestionEvent; invoking it with an EventTracker passes that same event to
 * trackAskQuestion.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.actions.AskQuestionEvent

internal class AskQuestionEventSender(private val event: AskQuestionEvent): (EventTracker) -> Unit {
	override fun invoke(eventTracker: EventTracker) {
		eventTracker.trackAskQuestion(event)
	}
}
