/*
 * Analytics event "search" with its query and type; PRODUCT_FEED is the only SearchType so far.
 */
package cz.zalvidor.domain.analytics_events.actions

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class SearchEvent(
    val type: SearchType,
    val query: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "search"

    enum class SearchType {
        PRODUCT_FEED,
    }
}
