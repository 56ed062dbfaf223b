/*
 * Home screen shortcut widget whose layout is one button. onUpdate renders every requested
 * instance with a click that opens RouterActivity for a fixed VIEW URI. The companion helpers
 * delegate to ABaseWidget with this provider class.
 */
package cz.zalvidor.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import cz.zalvidor.ui.activities.RouterActivity

/**
 * Unused vouchers widget for the on Home Screen Add Widget panel
 */
class UnusedVouchersShortcutWidget : ABaseWidget() {

    companion object {
        private val TAG = UnusedVouchersShortcutWidget::class.java.simpleName

        fun isAdded(context: Context) = ABaseWidget.isAdded(context, UnusedVouchersShortcutWidget::class.java)

        /**
         * Delegates to ABaseWidget.requestPin with this provider class; it does not call onUpdate
         * itself.
         */
        fun refreshWidgets(context: Context) = ABaseWidget.requestPin(context, UnusedVouchersShortcutWidget::class.java)
    }

    override val tag: String = TAG

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->

            val widget = RemoteViews(context.packageName, cz.zalvidor.ui.R.layout.widget_shortcut_unused_vouchers)

            val parsedUri = Uri.parse("https://www.deals.example/shortcut/vouchery-k-uplatneni")
            val intent = Intent(Intent.ACTION_VIEW, parsedUri, context, RouterActivity::class.java)
            // Every instance builds an equal intent with request code 0, so all of them share one
            // PendingIntent, and FLAG_UPDATE_CURRENT only refreshes its contents.
            val pendingIntent = PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            widget.setOnClickPendingIntent(cz.zalvidor.ui.R.id.btn_submit, pendingIntent)

            appWidgetManager.updateAppWidget(appWidgetId, widget)
        }
    }
}
