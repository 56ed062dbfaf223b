/*
 * Extends EventTracker with a single method for reporting a ButtonActions value.
 */
package cz.zalvidor.interactors

import app.analytics.log.base.EventTracker
import cz.zalvidor.domain.analytics_events.actions.ButtonActions

interface ButtonActionListener: EventTracker {
	fun logButtonAction(buttonActions: ButtonActions)
}
