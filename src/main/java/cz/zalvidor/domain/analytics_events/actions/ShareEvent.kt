/*
 * Analytics event "share" with the shared item's id, name and type, all as strings.
 */
package cz.zalvidor.domain.analytics_events.actions

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class ShareEvent(
    val id: String,
    val name: String,
    val type: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "share"
}
