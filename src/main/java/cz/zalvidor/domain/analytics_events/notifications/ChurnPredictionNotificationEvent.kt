/*
 * Analytics event for a churn-prediction notification whose event name follows its state, with the
 * title reported under the TITLE key.
 */
package cz.zalvidor.domain.analytics_events.notifications

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

class ChurnPredictionNotificationEvent(val title: String, val state: State) : ABaseEvent() {
    companion object Params {
        const val TITLE = "title"
    }

    enum class State {
        FIRED,
        CLICKED,
    }

    override val eventName: String
        get() = when (state) {
            State.FIRED -> "churn_prediction_notification_fired"
            State.CLICKED -> "churn_prediction_notification_clicked"
        }
}
