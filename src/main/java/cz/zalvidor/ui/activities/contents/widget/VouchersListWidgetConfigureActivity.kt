/*
 * Configures a vouchers-list home-screen widget: the user picks whether gifted vouchers and
 * reservations are included, and submit saves those choices for the widget id, redraws the widget
 * and returns the id to the host. The result is set to cancelled on create, so leaving without
 * submitting cancels the widget setup.
 */
package cz.zalvidor.ui.activities.contents.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import cz.zalvidor.core.R
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.ui.widget.VouchersListWidget
import kotlinx.android.synthetic.main.activity_vouchers_list_widget_configure.*

class VouchersListWidgetConfigureActivity : ABaseActivity() {

    override val contentLayoutResId: Int = R.layout.activity_vouchers_list_widget_configure

    private var appWidgetId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Under the app-widget configuration contract, a cancelled result makes the host drop the
        // widget if the user backs out.
        setResult(RESULT_CANCELED)
        requireExtras(AppWidgetManager.EXTRA_APPWIDGET_ID)
        // If the extra is missing, this falls back to INVALID_APPWIDGET_ID.
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

        btnSubmit.setOnClickListener { onSubmit() }
    }

    private fun onSubmit() {
        val cbGifted = findViewById<CheckBox>(R.id.cbGifted).isChecked
        val cbReservations = findViewById<CheckBox>(R.id.cbReservations).isChecked

        // The choices are stored under this widget id before the redraw below.
        mapInteractor.setCount(appWidgetId, cbGifted, cbReservations)

        val appWidgetManager = AppWidgetManager.getInstance(this)
        // The configuration activity redraws the widget itself, because the host sends no update
        // when configuration ends.
        VouchersListWidget.updateWidget(this, appWidgetManager, appWidgetId, userPreferences.isRegistered)

        val resultValue = Intent()
        // The host accepts the configuration only when the OK result carries the same widget id.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }
}
