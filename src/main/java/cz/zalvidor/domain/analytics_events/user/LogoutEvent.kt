/*
 * Analytics event "logout" with success and interactive flags, the user's id and an optional
 * access token.
 */
package cz.zalvidor.domain.analytics_events.user

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class LogoutEvent(
    val isSuccess: Boolean,
    val isInteractive: Boolean,
    val accessToken: String?,
    val userId: Long,
) : ABaseEvent() {

    override val eventName: String
        get() = "logout"
}
