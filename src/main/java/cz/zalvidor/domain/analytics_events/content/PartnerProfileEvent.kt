/*
 * Analytics event "partner_profile" with the partner's id and name.
 */
package cz.zalvidor.domain.analytics_events.content

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class PartnerProfileEvent(
    val partnerId: Long,
    val partnerName: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "partner_profile"
}
