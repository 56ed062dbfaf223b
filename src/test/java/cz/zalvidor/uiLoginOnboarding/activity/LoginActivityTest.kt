/*
 * Drives the login activity under Robolectric against the ShopServerRule server. It covers email
 * login, the forgotten-password form, and the buttons of the two external sign-in services.
 * startLoginWithMail builds the activity, drains the main looper and fills the mail field. await
 * repeats a lookup until it returns non-null and hands that value back, so one call gives both the
 * wait and its result.
 */
package cz.zalvidor.uiLoginOnboarding.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.ui.activities.RouterActivity
import cz.zalvidor.uiLoginOnboarding.R
import cz.zalvidor.uiLoginOnboarding.fragment.ForgottenPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// the login screen (LoginFragment, ForgottenPasswordFragment) against the shop server stand-in
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    // lets the calls answer and the main thread show their results, until the condition holds
    private fun <T : Any> await(what: String, condition: () -> T?): T = AndroidHost.await({ "no $what" }, found = condition)

    /**
     * Only the mail field is filled. An empty string leaves it blank.
     */
    private fun startLoginWithMail(mail: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Runs the work posted during setup before the mail field is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.txtMail).setText(mail)
        return activity
    }

    @Test
    fun emailLoginSignsTheUserInAndRoutesOn() {
        val activity = startLoginWithMail("jana@example.cz")
        activity.findViewById<EditText>(R.id.txtPassword).setText("heslo123")

        activity.findViewById<Button>(R.id.btnLogin).performClick()

        // The start is taken off the application's recorded list.
        val next: Intent = await("next screen") { shadowOf(app).nextStartedActivity }
        assertEquals(RouterActivity::class.java.name, next.component!!.className)
        // The signed-in session keeps the email that was typed into the form.
        assertEquals("jana@example.cz", app.get<IUserPreferencesInteractor>().userInfo.email)
    }

    @Test
    fun forgottenPasswordSendsTheMailOfTheLoginAndShowsItIsSent() {
        val activity = startLoginWithMail("jana@example.cz")

        activity.findViewById<Button>(R.id.btnForgottenPassword).performClick()
        // The fragment is found by its tag. The lookup yields a value only once the fragment has a
        // view.
        val forgotten = await("forgotten password screen") {
            (activity.supportFragmentManager.findFragmentByTag(ForgottenPasswordFragment.tag) as ForgottenPasswordFragment?)?.view
        }
        // The form starts with the mail already typed on the login screen.
        assertEquals("jana@example.cz", forgotten.findViewById<EditText>(R.id.etMail).text.toString())
        forgotten.findViewById<Button>(R.id.btnSubmit).performClick()

        // takeIf turns a hidden block into null, so await keeps waiting until the server's answer
        // makes it visible.
        await("sent state") { forgotten.findViewById<View>(R.id.llMailSent).takeIf { it.visibility == View.VISIBLE } }
        // The form block is hidden when the sent block shows.
        assertEquals(View.GONE, forgotten.findViewById<View>(R.id.llForgottenPass).visibility)
    }

    // the sign-in services are hosts: their screens start (the manifest declares them), and their answers are theirs
    @Test
    fun facebookAndGoogleButtonsOpenTheirSignInScreens() {
        // The mail is left empty, because these buttons do not use it.
        val activity = startLoginWithMail("")

        activity.findViewById<View>(R.id.btnFakeFbLogin).performClick()
        // Both services are started for a result, so the start is recorded on the activity, not on
        // the application.
        assertEquals(FacebookActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        activity.findViewById<View>(R.id.btnGoogleLogin).performClick()
        assertEquals(SignInHubActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }
}
