/*
 * Analytics event "login" that records whether it succeeded and which method was used: mail,
 * social sign-in, anonymous, or one of the two-factor forms.
 */
package cz.zalvidor.domain.analytics_events.user

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class LoginEvent(
    val isSuccess: Boolean,
    val method: LoginMethods,
) : ABaseEvent() {

    override val eventName: String
        get() = "login"

    enum class LoginMethods {
        MAIL,
        FACEBOOK,
        GOOGLE,
        ANONYMOUS,
        TWO_FACTOR_AUTHORIZATION,
        TWO_FACTOR_AUTHORIZATION_FACEBOOK,
        TWO_FACTOR_AUTHORIZATION_GOOGLE,
    }
}
