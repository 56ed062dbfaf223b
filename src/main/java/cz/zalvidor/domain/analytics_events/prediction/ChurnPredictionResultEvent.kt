/*
 * Analytics event "churn_prediction_result". Its result is typed Enum<*>, so the compiler accepts
 * any enum constant there.
 */
package cz.zalvidor.domain.analytics_events.prediction

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

// result: the ChurnPredictionWorker.RulesResult of a run
data class ChurnPredictionResultEvent(
    val result: Enum<*>,
) : ABaseEvent() {

    override val eventName: String
        get() = "churn_prediction_result"
}
