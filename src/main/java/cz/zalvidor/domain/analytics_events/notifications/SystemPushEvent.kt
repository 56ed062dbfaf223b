/*
 * Analytics event "system_push" carrying only the user's id.
 */
package cz.zalvidor.domain.analytics_events.notifications

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class SystemPushEvent(
    val userId: Long,
) : ABaseEvent() {

    override val eventName: String
        get() = "system_push"
}
