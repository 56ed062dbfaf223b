/*
 * Analytics event "firebase_push" with the push type as a string and the user id.
 */
package cz.zalvidor.domain.analytics_events.notifications

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class FirebasePushEvent(
    val pushType: String,
    val userId: Long,
) : ABaseEvent() {

    override val eventName: String
        get() = "firebase_push"
}
