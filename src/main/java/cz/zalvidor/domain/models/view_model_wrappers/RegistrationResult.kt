/*
 * Registration outcome carrying the registration method and a mutable two-factor payload.
 */
package cz.zalvidor.domain.models.view_model_wrappers

import cz.zalvidor.domain.analytics_events.user.RegistrationEvent
import cz.zalvidor.domain.network.responses.login.TwoFactorAuth

class RegistrationResult(
    success: Boolean,
    message: String,
    val method: RegistrationEvent.RegistrationMethods
) : ABaseResult(success, message) {
    /**
     * Starts null; set only by assignment after construction.
     */
    var auth: TwoFactorAuth? = null
}
