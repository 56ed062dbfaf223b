/*
 * Analytics event "travel_agency_request" for a variant: the product name, an optional departure,
 * the adult and child counts, and credits.
 */
package cz.zalvidor.domain.analytics_events.content

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class TravelAgencyRequestEvent(
    val variantId: Long,
    val productName: String,
    val departure: String?,
    val adults: Int,
    val children: Int,
    val credits: Int,
) : ABaseEvent() {

    override val eventName: String
        get() = "travel_agency_request"
}
