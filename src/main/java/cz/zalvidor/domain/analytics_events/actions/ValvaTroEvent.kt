/*
 * Analytics event "valva_tro": whether it was a win, plus credits, which may be null.
 */
package cz.zalvidor.domain.analytics_events.actions

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class ValvaTroEvent(
    val isWin: Boolean,
    val credits: Int?,
) : ABaseEvent() {

    override val eventName: String
        get() = "valva_tro"
}
