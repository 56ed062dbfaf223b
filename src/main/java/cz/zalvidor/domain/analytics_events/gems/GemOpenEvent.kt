/*
 * Analytics event "gem_open" with a gem's name and its credits.
 */
package cz.zalvidor.domain.analytics_events.gems

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class GemOpenEvent(
    val name: String,
    val credits: Int,
) : ABaseEvent() {

    override val eventName: String
        get() = "gem_open"
}
