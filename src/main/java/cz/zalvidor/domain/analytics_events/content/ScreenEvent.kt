/*
 * Analytics event for a screen view, always named "screen", carrying the shown activity and its
 * screen name under the SCREEN_NAME key.
 */
package cz.zalvidor.domain.analytics_events.content

import android.app.Activity
import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class ScreenEvent(
    val activity: Activity,
    val screenName: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "screen"

    companion object Params {
        const val SCREEN_NAME = "screen_name"
    }

    override fun toString(): String {
        // Prints only the activity's class name, not the activity instance itself.
        return "ScreenEvent(activity=${activity::class.java.simpleName}, screenName='$screenName')"
    }
}
