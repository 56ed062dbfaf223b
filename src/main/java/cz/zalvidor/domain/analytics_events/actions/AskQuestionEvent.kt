/*
 * Analytics event "ask_question" with the product's id and the question text.
 */
package cz.zalvidor.domain.analytics_events.actions

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class AskQuestionEvent(
    val productId: Long,
    val text: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "ask_question"
}
