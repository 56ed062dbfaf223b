/*
 * Spins the fortune wheel under Robolectric against the ShopServerRule server. It checks the win
 * message, the credits in the store, the spin date kept in the user preferences, and a second
 * screen on the same day. The store gets a prize list before the activity is built. The spin
 * result arrives asynchronously and is read from the message text, which is compared with
 * formatted string resources.
 */
package cz.zalvidor.uiDashboardValvaTro

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.gson.JsonParser
import cz.zalvidor.AndroidHost.waitUntil
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.uiDashboardValvaTro.activity.ValvaTroActivity
import cz.zalvidor.utils.wrappers.DateWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// the fortune wheel as the dashboard opens it, signed in as Jana against the shop server stand-in
@RunWith(RobolectricTestRunner::class)
class ValvaTroActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    @Before
    fun setUp() {
        server.signIn()
    }

    @Test
    fun spinIsSavedWithItsPrizeOnceADay() {
        // Added before the activity is built, so the expected win text is the one formatted with
        // 20.
        server.store.root.add("valvaTroPrizes", JsonParser.parseString("[20]"))
        val activity = Robolectric.buildActivity(ValvaTroActivity::class.java).setup().get()
        val spin = activity.findViewById<Button>(R.id.btnSpin)
        val message = activity.findViewById<TextView>(R.id.txtMessage)
        val win = activity.getString(R.string.valva_tro_win, 20)
        val nextSpin = activity.getString(R.string.valva_tro_next_spin)
        // The spin button becomes visible once the screen is ready to spin.
        waitUntil { spin.visibility == View.VISIBLE }

        // the first spin may stop on "once more"; the next one is saved
        spin.performClick()
        waitUntil { message.text.toString() in setOf(win, nextSpin) }
        // Allows one extra spin at most. If the second spin also stops on once more, the wait
        // below times out.
        if (message.text.toString() == nextSpin) spin.performClick()
        waitUntil { message.text.toString() == win }

        // The 300 starting credits plus the 20 won.
        assertEquals(300 + 20, server.store.find("users", 1)!!.get("creditsCount").asInt)
        // The last spin date stored in the preferences has to be today before the screen is opened
        // again.
        assertTrue(DateWrapper.fromDate(app.get<IUserPreferencesInteractor>().valvaTro().lastSpinDate()).isToday())
        val again = Robolectric.buildActivity(ValvaTroActivity::class.java).setup().get()
        // A second screen on the same day shows the no-attempt text and hides the spin button.
        waitUntil { again.findViewById<TextView>(R.id.txtMessage).text.toString() == activity.getString(R.string.valva_tro_no_attempt) }
        assertEquals(View.GONE, again.findViewById<Button>(R.id.btnSpin).visibility)
    }
}
