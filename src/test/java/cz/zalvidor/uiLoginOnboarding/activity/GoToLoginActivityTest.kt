package cz.zalvidor.uiLoginOnboarding.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import cz.zalvidor.app.App
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.ui.activities.RouterActivity
import cz.zalvidor.uiLoginOnboarding.R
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

// the first screen of a new user against the shop server stand-in: the anonymous login, the way to the login screen
@RunWith(RobolectricTestRunner::class)
class GoToLoginActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        app.getSharedPreferences("zalvidor_sp_debug", Context.MODE_PRIVATE).edit().putString("PREF_API_ENDPOINT", server.url).commit()
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    // lets the calls answer and the main thread show their results, until the screen starts the next one
    private fun awaitNextActivity(): Intent {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no activity started")
    }

    @Test
    fun anonymousLoginSignsInAnAnonymousUserAndRoutesOn() {
        val activity = Robolectric.buildActivity(GoToLoginActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.btnAnonymousLogin).performClick()

        assertEquals(RouterActivity::class.java.name, awaitNextActivity().component!!.className)
        assertTrue(activity.isFinishing)
        val session = app.get<IUserPreferencesInteractor>()
        assertTrue(session.userInfo.isAnonymous)
        assertTrue(session.email.isNotEmpty())
    }

    @Test
    fun loginButtonOpensTheLoginScreen() {
        val activity = Robolectric.buildActivity(GoToLoginActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.btnLogin).performClick()

        assertEquals(LoginActivity::class.java.name, awaitNextActivity().component!!.className)
        assertTrue(activity.isFinishing)
    }
}
