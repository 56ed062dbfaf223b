package cz.zalvidor.services

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import cz.zalvidor.ui.widget.VouchersListWidgetAdapter

/** Gives the vouchers list widget its rows (VouchersListWidgetAdapter) for the widget id of the intent. */
class VouchersListWidgetService : RemoteViewsService() {

    /**
     * Without the extra, the adapter gets INVALID_APPWIDGET_ID, not 0.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        VouchersListWidgetAdapter(applicationContext, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
}
