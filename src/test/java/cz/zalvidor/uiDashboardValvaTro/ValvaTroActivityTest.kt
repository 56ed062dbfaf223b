package cz.zalvidor.uiDashboardValvaTro

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.util.AccountUtils
import com.google.gson.JsonParser
import cz.zalvidor.app.App
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.uiDashboardValvaTro.activity.ValvaTroActivity
import cz.zalvidor.utils.wrappers.DateWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

// the fortune wheel as the dashboard opens it, signed in as Jana against the shop server stand-in
@RunWith(RobolectricTestRunner::class)
class ValvaTroActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        app.getSharedPreferences("zalvidor_sp_debug", Context.MODE_PRIVATE).edit().putString("PREF_API_ENDPOINT", server.url).commit()
        val login = app.get<IApiInteractor>().loginCredentials(LoginCredentialsRequest("jana@example.cz", "heslo123")).blockingFirst().body.data
        app.get<AccountUtils>().onLoggedIn(login.authenticationInfo!!.accessToken, login.userInfo!!)
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun spinIsSavedWithItsPrizeOnceADay() {
        server.store.root.add("valvaTroPrizes", JsonParser.parseString("[20]"))
        val activity = Robolectric.buildActivity(ValvaTroActivity::class.java).setup().get()
        val spin = activity.findViewById<Button>(R.id.btnSpin)
        val message = activity.findViewById<TextView>(R.id.txtMessage)
        val win = activity.getString(R.string.valva_tro_win, 20)
        val nextSpin = activity.getString(R.string.valva_tro_next_spin)
        waitUntil { spin.visibility == View.VISIBLE }

        // the first spin may stop on "once more"; the next one is saved
        spin.performClick()
        waitUntil { message.text.toString() in setOf(win, nextSpin) }
        if (message.text.toString() == nextSpin) spin.performClick()
        waitUntil { message.text.toString() == win }

        assertEquals(300 + 20, server.store.find("users", 1)!!.get("creditsCount").asInt)
        assertTrue(DateWrapper.fromDate(app.get<IUserPreferencesInteractor>().valvaTro().lastSpinDate()).isToday())
        val again = Robolectric.buildActivity(ValvaTroActivity::class.java).setup().get()
        waitUntil { again.findViewById<TextView>(R.id.txtMessage).text.toString() == activity.getString(R.string.valva_tro_no_attempt) }
        assertEquals(View.GONE, again.findViewById<Button>(R.id.btnSpin).visibility)
    }
}
