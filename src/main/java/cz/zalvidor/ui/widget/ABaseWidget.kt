package cz.zalvidor.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import cz.zalvidor.utils.debug.log

/** Base of the app's home-screen widgets: their log tag and whether one of a kind is on the home screen. */
abstract class ABaseWidget : AppWidgetProvider() {

    companion object {
        fun isAdded(context: Context, widgetClass: Class<out ABaseWidget>): Boolean =
            AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, widgetClass))
                .isNotEmpty()
    }

    abstract val tag: String

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        log(tag, "widget added")
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        log(tag, "widget removed")
    }
}
