/*
 * Home screen widget listing vouchers in a collection view fed by VouchersListWidgetService.
 * createViews builds an instance's whole layout: either a logged-out prompt, or the list with
 * refresh and open-app buttons. onUpdate and refreshState push that layout with updateAppWidget.
 * Tapping refresh broadcasts a custom action back to this provider, whose onReceive hides the
 * refresh icon and starts AppManagerService. refreshList then reloads the list data and shows the
 * icon again.
 */
package cz.zalvidor.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import cz.zalvidor.app.App
import cz.zalvidor.services.AppManagerService
import cz.zalvidor.services.VouchersListWidgetService
import cz.zalvidor.ui.activities.RouterActivity
import cz.zalvidor.ui.activities.contents.voucher.VoucherDetailActivity

/**
 * Vouchers list widget for the Home Screen
 */
class VouchersListWidget : ABaseWidget() {

    companion object {
        private val TAG = VouchersListWidget::class.java.simpleName

        fun isAdded(context: Context) = ABaseWidget.isAdded(context, VouchersListWidget::class.java)

        fun refreshWidgets(context: Context) = ABaseWidget.requestPin(context, VouchersListWidget::class.java)

        /**
         * Uses App.getAppContext() and acts on every installed instance.
         * notifyAppWidgetViewDataChanged makes the launcher ask the list's factory to reload, and
         * then the refresh icon is shown again.
         */
        fun refreshList() {
            val context = App.getAppContext()
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, VouchersListWidget::class.java))

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, cz.zalvidor.ui.R.id.list)
            partialUpdate(context, appWidgetManager, appWidgetIds, true)
        }

        fun setWidgetsEnabled(isUserLoggedIn: Boolean) = refreshState(isUserLoggedIn)

        /**
         * Rebuilds every instance from scratch, so a login or logout swaps the whole layout and
         * its click targets. With no instances installed, the loop does nothing.
         */
        fun refreshState(isUserLoggedIn: Boolean) {
            val context = App.getAppContext()
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, VouchersListWidget::class.java))

            appWidgetIds.forEach { appWidgetId ->
                updateWidget(context, appWidgetManager, appWidgetId, isUserLoggedIn)
            }
        }

        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, isUserLoggedIn: Boolean) {
            appWidgetManager.updateAppWidget(appWidgetId, createViews(context, appWidgetId, isUserLoggedIn))
        }

        /**
         * partiallyUpdateAppWidget merges only this visibility change, so the adapter and click
         * intents set by createViews are kept; a full update with this bare layout would drop
         * them. Passing true shows img_refresh, and false hides it.
         */
        private fun partialUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, disabled: Boolean) {
            val widget = RemoteViews(context.packageName, cz.zalvidor.ui.R.layout.widget_list_vouchers)
            widget.setViewVisibility(cz.zalvidor.ui.R.id.img_refresh, if (disabled) View.VISIBLE else View.GONE)

            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, widget)
        }

        private fun createViews(context: Context, appWidgetId: Int, isUserLoggedIn: Boolean): RemoteViews {
            val widget = RemoteViews(context.packageName, cz.zalvidor.ui.R.layout.widget_list_vouchers)

            widget.setViewVisibility(cz.zalvidor.ui.R.id.img_refresh, if (isUserLoggedIn) View.VISIBLE else View.GONE)
            widget.setViewVisibility(cz.zalvidor.ui.R.id.txt_empty_data, if (isUserLoggedIn) View.VISIBLE else View.GONE)
            widget.setViewVisibility(cz.zalvidor.ui.R.id.list, if (isUserLoggedIn) View.VISIBLE else View.GONE)
            widget.setViewVisibility(cz.zalvidor.ui.R.id.txt_logout_state, if (isUserLoggedIn) View.GONE else View.VISIBLE)

            if (!isUserLoggedIn) {
                val openAppIntent = Intent(context, RouterActivity::class.java)
                val openAppPendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                widget.setOnClickPendingIntent(cz.zalvidor.ui.R.id.txt_logout_state, openAppPendingIntent)

            } else {
                val openAppIntent = Intent(context, RouterActivity::class.java)
                val openAppPendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                widget.setOnClickPendingIntent(cz.zalvidor.ui.R.id.img_icon, openAppPendingIntent)

                val refreshIntent = Intent(context, VouchersListWidget::class.java)
                refreshIntent.action = "action_refresh_vouchers_list_widget"
                // The broadcast names this class explicitly, so onReceive gets the custom action.
                val refreshPendingIntent = PendingIntent.getBroadcast(context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                widget.setOnClickPendingIntent(cz.zalvidor.ui.R.id.img_refresh, refreshPendingIntent)

                val adapter = Intent(context, VouchersListWidgetService::class.java)
                adapter.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Intent equality ignores extras, so the intent's own URI form, which carries the
                // widget id, is set as its data. This keeps each instance's adapter intent
                // distinct, so instances do not share one list factory.
                adapter.data = Uri.parse(adapter.toUri(Intent.URI_INTENT_SCHEME))
                widget.setRemoteAdapter(cz.zalvidor.ui.R.id.list, adapter)

                val rowPendingIntent = Intent(context, VoucherDetailActivity::class.java)
                // This is the template for row clicks; the list merges it with each row's fill-in
                // intent.
                val rowPendingIntentTemplate = PendingIntent.getActivity(context, 0, rowPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                widget.setPendingIntentTemplate(cz.zalvidor.ui.R.id.list, rowPendingIntentTemplate)

                // While the adapter reports no items, txt_empty_data is shown in place of the
                // list, which overrides the VISIBLE set above.
                widget.setEmptyView(cz.zalvidor.ui.R.id.list, cz.zalvidor.ui.R.id.txt_empty_data)
            }
            return widget
        }
    }

    override val tag: String = TAG

    private fun refreshWidgets(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, VouchersListWidget::class.java))

        // Hides the refresh icon once a reload is requested; refreshList shows it again.
        partialUpdate(context, appWidgetManager, appWidgetIds, false)

        AppManagerService.start(App.getAppContext(), allowedWorkers = AppManagerService.defaultAllowedWorkers)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val interactor = mapInteractor
        appWidgetIds.forEach { interactor.setMaxZoom(it) }
        super.onDeleted(context, appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action goes to the base receiver, so the other widget broadcasts keep their
        // normal handling.
        when (intent.action) {
            "action_refresh_vouchers_list_widget" -> refreshWidgets(context)
            else -> super.onReceive(context, intent)
        }
    }

    /**
     * Redraws only the instances the system passes in, using the registration state from
     * userInteractor.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            appWidgetManager.updateAppWidget(appWidgetId, createViews(context, appWidgetId, userInteractor.isRegistered))
        }
    }
}
