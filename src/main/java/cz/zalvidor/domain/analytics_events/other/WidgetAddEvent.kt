/*
 * Analytics event "widget_add" with the name of the added widget.
 */
package cz.zalvidor.domain.analytics_events.other

import cz.zalvidor.domain.analytics_events.base.ABaseEvent

data class WidgetAddEvent(
    val widgetName: String,
) : ABaseEvent() {

    override val eventName: String
        get() = "widget_add"
}
