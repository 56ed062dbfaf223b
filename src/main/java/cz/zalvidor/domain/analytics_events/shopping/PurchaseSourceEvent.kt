/*
 * Analytics event "purchase_source" that records whether a purchase succeeded and which screen it
 * started from.
 */
package cz.zalvidor.domain.analytics_events.shopping

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import cz.zalvidor.domain.analytics_events.other.SourceScreen

data class PurchaseSourceEvent(
    val isSuccess: Boolean,
    val fromScreen: SourceScreen,
) : ABaseEvent() {

    override val eventName: String
        get() = "purchase_source"
}
