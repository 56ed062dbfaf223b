/*
 * Models the button_action analytics event for one button action, offering the action's lowercased
 * name and a parameter key constant.
 */
package cz.zalvidor.domain.analytics_events.actions

import cz.zalvidor.domain.analytics_events.base.ABaseEvent
import java.util.Locale

data class ButtonActionEvent(val action: ButtonActions) : ABaseEvent() {

    override val eventName: String
        get() = "button_action"

    val actionValue: String get() {
        return action.name.lowercase(Locale.getDefault())
    }

    companion object Params {
        const val ACTION = "action"
    }
}
