/*
 * Analytics event "gem_register" with success and an error message that defaults to null.
 */
package cz.zalvidor.domain.analytics_events.gems

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class GemRegisterEvent(
    val success: Boolean,
    val errorMesage: String? = null,
) : ABaseEvent() {

    override val eventName: String
        get() = "gem_register"
}
