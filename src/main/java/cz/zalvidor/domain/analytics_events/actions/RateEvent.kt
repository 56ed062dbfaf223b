/*
 * Analytics event "rate": an item's id and name, its rating, whether it has an image, and
 * galleryApp.
 */
package cz.zalvidor.domain.analytics_events.actions

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class RateEvent(
    val id: Long,
    val name: String,
    val rating: Int,
    val isWithImage: Boolean,
    val galleryApp: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "rate"
}
