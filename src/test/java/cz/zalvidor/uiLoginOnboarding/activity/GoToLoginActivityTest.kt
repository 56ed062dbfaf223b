/*
 * Runs GoToLoginActivity in Robolectric against ShopServerRule's server and checks where each of
 * its two buttons leads. The anonymous button signs in, and the session must then hold an
 * anonymous user with a token before RouterActivity starts. The login button only starts
 * LoginActivity. In both cases the first screen finishes.
 */
package cz.zalvidor.uiLoginOnboarding.activity

import android.content.Intent
import android.widget.Button
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.ui.activities.RouterActivity
import cz.zalvidor.uiLoginOnboarding.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// the first screen of a new user against the shop server stand-in: the anonymous login, the way to the login screen
@RunWith(RobolectricTestRunner::class)
class GoToLoginActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    // lets the calls answer and the main thread show their results, until the screen starts the next one
    private fun awaitNextActivity(): Intent = AndroidHost.await({ "no activity started" }) { shadowOf(app).nextStartedActivity }

    @Test
    fun anonymousLoginSignsInAnAnonymousUserAndRoutesOn() {
        // The activity is built through resume, so its buttons are wired before the clicks.
        val activity = Robolectric.buildActivity(GoToLoginActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.btnAnonymousLogin).performClick()

        // The next started activity is read after the await, so the anonymous login call has
        // already answered and been handled.
        assertEquals(RouterActivity::class.java.name, awaitNextActivity().component!!.className)
        // The screen finishes itself, so going back does not return to it.
        assertTrue(activity.isFinishing)
        // The session is read through Koin from the application, the same object the activity
        // stored the login into.
        val session = app.get<IUserPreferencesInteractor>()
        assertTrue(session.userInfo.isAnonymous)
        assertTrue(session.accessToken.isNotEmpty())
    }

    @Test
    fun loginButtonOpensTheLoginScreen() {
        val activity = Robolectric.buildActivity(GoToLoginActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.btnLogin).performClick()

        assertEquals(LoginActivity::class.java.name, awaitNextActivity().component!!.className)
        assertTrue(activity.isFinishing)
    }
}
