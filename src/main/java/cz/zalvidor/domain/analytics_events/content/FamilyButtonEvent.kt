/*
 * Analytics event "family_button" with a section's title and a FamilyButtonType of MAGAZINE or
 * PRODUCTS.
 */
package cz.zalvidor.domain.analytics_events.content

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class FamilyButtonEvent(
    val sectionTitle: String,
    val type: FamilyButtonType,
) : ABaseEvent() {

    override val eventName: String
        get() = "family_button"

    enum class FamilyButtonType {
        MAGAZINE,
        PRODUCTS,
    }
}
