package cz.zalvidor.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import cz.zalvidor.domain.analytics_events.other.WidgetAddEvent
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.utils.debug.log
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Base of the app's home-screen widgets: their log tag, the preferences they read and whether one of a kind is on
 * the home screen; the first of a kind added logs a widget-added event.
 */
abstract class ABaseWidget : AppWidgetProvider(), KoinComponent {

    companion object {
        /**
         * True while at least one widget of this provider class is placed. The platform is asked
         * for the ids bound to that component.
         */
        fun isAdded(context: Context, widgetClass: Class<out ABaseWidget>): Boolean =
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, widgetClass))
                .isNotEmpty()

        // asks the launcher to pin a widget of the kind to the home screen (Android 8+); false where it can't
        fun requestPin(context: Context, widgetClass: Class<out ABaseWidget>): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Checked first because requestPinAppWidget is only asked for where the launcher
            // supports pinning. The result says whether the request went out, not whether the user
            // accepted.
            return appWidgetManager.isRequestPinAppWidgetSupported &&
                appWidgetManager.requestPinAppWidget(ComponentName(context, widgetClass), null, null)
        }
    }

    /**
     * Names both the log lines and the widget-added event, so each widget kind needs its own
     * value.
     */
    abstract val tag: String

    /**
     * Koin resolves these lazily, on first access.
     */
    val mapInteractor by inject<IAppPreferencesInteractor>()
    val userInteractor by inject<IUserPreferencesInteractor>()
    val analytics by inject<IAnalyticsInteractor>()

    /**
     * The platform calls this only when the first instance of this provider appears, so the event
     * is logged once per kind and not per added widget.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        log(tag, "widget added")
        analytics.logWidgetAdd(WidgetAddEvent(tag))
    }

    /**
     * Called when the last instance of this provider is removed.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        log(tag, "widget removed")
    }
}
