/*
 * adds a vouchers list widget through Robolectric's AppWidgetManager shadow and opens its
 * configure screen with the new widget's id. A box is checked and the choice submitted, and then
 * the test checks the result the launcher needs and the preference kept for that id only.
 */
package cz.zalvidor.ui.activities.contents.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.CheckBox
import cz.zalvidor.R
import cz.zalvidor.app.App
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.ui.widget.VouchersListWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// the launcher adds a vouchers list widget and opens its configuration: the choice is kept for that widget and the
// launcher is told the widget is configured
@RunWith(RobolectricTestRunner::class)
class VouchersListWidgetConfigureActivityTest {

    /**
     * cast to App so that Koin's get extension can resolve app services
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun submittedChoiceIsKeptForTheWidget() {
        // the shadow registers a widget of this provider and layout and returns its new id
        val widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(VouchersListWidget::class.java, cz.zalvidor.ui.R.layout.widget_list_vouchers)
        val intent = Intent(app, VouchersListWidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // setup runs the activity up to resumed, so its views exist
        val activity = Robolectric.buildActivity(VouchersListWidgetConfigureActivity::class.java, intent).setup().get()

        activity.findViewById<CheckBox>(R.id.cbReservations).isChecked = true
        activity.findViewById<android.view.View>(R.id.btnSubmit).performClick()

        assertTrue(activity.isFinishing)
        // the launcher treats the widget as configured only on RESULT_OK with the same widget id
        // in the result
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // the flag is stored for this widget id, and the neighbouring id, widgetId + 1, has none
        assertTrue(app.get<IAppPreferencesInteractor>().hasFlag(widgetId))
        assertFalse(app.get<IAppPreferencesInteractor>().hasFlag(widgetId + 1))
    }
}
