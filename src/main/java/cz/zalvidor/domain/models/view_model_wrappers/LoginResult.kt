/*
 * Login outcome carrying the login method and a mutable two-factor payload.
 */
package cz.zalvidor.domain.models.view_model_wrappers

import cz.zalvidor.domain.analytics_events.user.LoginEvent
import cz.zalvidor.domain.network.responses.login.TwoFactorAuth

class LoginResult(
    success: Boolean,
    message: String,
    val method: LoginEvent.LoginMethods
) : ABaseResult(success, message) {
    /**
     * Stays null until a caller assigns it.
     */
    var auth: TwoFactorAuth? = null

}
