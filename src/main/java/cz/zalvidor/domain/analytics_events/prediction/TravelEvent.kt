/*
 * Analytics event "travel" with an id and name and whether it concerns a CATEGORY or a DETAIL.
 */
package cz.zalvidor.domain.analytics_events.prediction

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class TravelEvent(
    val type: AnalyticsTravelType,
    val id: Long,
    val name: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "travel"

    enum class AnalyticsTravelType {
        CATEGORY,
        DETAIL,
    }
}
