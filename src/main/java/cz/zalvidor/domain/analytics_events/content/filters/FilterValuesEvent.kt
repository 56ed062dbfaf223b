/*
 * Analytics event "filter_values" with a filter's value, named by category and filter.
 */
package cz.zalvidor.domain.analytics_events.content.filters

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class FilterValuesEvent(
    val categoryName: String,
    val filterName: String,
    val value: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "filter_values"
}
