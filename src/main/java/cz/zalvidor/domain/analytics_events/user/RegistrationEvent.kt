/*
 * Analytics event "registration" that records whether it succeeded and which method was used:
 * form, social sign-in or one of the two-factor social forms.
 */
package cz.zalvidor.domain.analytics_events.user

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class RegistrationEvent(
    val isSuccess: Boolean,
    val method: RegistrationMethods,
) : ABaseEvent() {

    override val eventName: String
        get() = "registration"

    enum class RegistrationMethods {
        FORM,
        FACEBOOK,
        GOOGLE,
        TWO_FACTOR_AUTHORIZATION_FACEBOOK,
        TWO_FACTOR_AUTHORIZATION_GOOGLE,
    }
}
