/*
 * Analytics event "filter_usage" naming a filter together with its category.
 */
package cz.zalvidor.domain.analytics_events.content.filters

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class FilterUsageEvent(
    val categoryName: String,
    val filterName: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "filter_usage"
}
