/*
 * Analytics event for a premise's product whose name is "geopush_" plus the state's lower-case
 * name.
 */
package cz.zalvidor.domain.analytics_events.notifications

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import java.util.Locale

data class GeopushEvent(
    val state: GeopushState,
    val premiseId: Long,
    val premiseName: String,
    val productId: Long,
    val productName: String,
) : ABaseEvent() {

    /**
     * For example, CLICKED gives "geopush_clicked".
     */
    override val eventName: String
        get() = "geopush_" + state.name.lowercase(Locale.getDefault())
}
