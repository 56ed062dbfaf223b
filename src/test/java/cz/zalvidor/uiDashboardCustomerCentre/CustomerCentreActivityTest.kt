/*
 * Checks under Robolectric that the customer centre's call button passes a dial request to a phone
 * app. The test registers a dialer that accepts tel: dial intents, builds the activity through its
 * lifecycle, drains the main looper, clicks the button and reads the first intent the application
 * recorded as started. tearDown stops the Koin context after each test, so none is left over when
 * the next test's application starts.
 */
package cz.zalvidor.uiDashboardCustomerCentre

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.Button
import cz.zalvidor.app.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// the customer centre as the dashboard opens it (ModuleDependencies names the activity)
@RunWith(RobolectricTestRunner::class)
class CustomerCentreActivityTest {

    /**
     * Read on each access, because Robolectric creates a new application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun callButtonDialsTheCustomerCentreLine() {
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dialer")
        // Registers a dialer for ACTION_DIAL with a tel: URI. The default category is needed for
        // an implicit intent started with startActivity to match it.
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val activity = Robolectric.buildActivity(CustomerCentreActivity::class.java).setup().get()
        // Runs any main-thread work still posted after setup before the click.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<Button>(R.id.btnCall).performClick()

        // nextStartedActivity takes the earliest recorded start off the list.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        // schemeSpecificPart is the number after "tel:". It is compared with the string resource,
        // not a literal.
        assertEquals(activity.getString(R.string.customer_centre_phone), dial.data!!.schemeSpecificPart)
    }
}
