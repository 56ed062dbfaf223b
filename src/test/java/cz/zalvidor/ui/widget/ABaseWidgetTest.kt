package cz.zalvidor.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

// the launcher adds the first widget of a kind (it sends the widget's provider APPWIDGET_ENABLED): the app logs a
// widget-added event with the widget's name
@RunWith(RobolectricTestRunner::class)
class ABaseWidgetTest {

    @get:Rule
    val server = ShopServerRule()

    @Test
    fun theFirstWidgetAddedIsLogged() {
        val app = RuntimeEnvironment.getApplication()
        // the explicit component means only this one provider receives the broadcast
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(ComponentName(app, UnusedVouchersShortcutWidget::class.java)))
        // lets the receiver run and log before the log is read
        AndroidHost.settle()

        // only the widget_add entries are compared, so other logged events don't matter; exactly
        // one is expected
        assertEquals(listOf("widget_add WidgetAddEvent(widgetName=UnusedVouchersShortcutWidget)"),
            ShadowLog.getLogsForTag("DebugLogTracker").map { it.msg }.filter { it.startsWith("widget_add") })
    }
}
