/*
 * Runs LoginViewModel.loginCredentials in the App against ShopServerRule's server and checks three
 * answers. Good credentials give a successful MAIL result and a stored session. A wrong password
 * gives the invalid-credentials message and no token. An account with two-factor auth gives a
 * TWO_FACTOR_AUTHORIZATION result, carrying the phone ending and a temporary token, and no stored
 * session. Each test waits for the LiveData value with AndroidHost.await.
 */
package ui.loginonboarding.viewmodel

import androidx.lifecycle.LiveData
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.user.LoginEvent
import cz.zalvidor.domain.models.view_model_wrappers.LoginResult
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.uiLoginOnboarding.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// the e-mail login of LoginFragment: LoginViewModel.loginCredentials against the shop server stand-in, in the App
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    // lets the call answer and the main thread deliver the result
    private fun LiveData<LoginResult>.await(): LoginResult = AndroidHost.await({ "no login result" }) { value }

    @Test
    fun goodCredentialsSignTheUserIn() {
        // A new view model per test, with the result read only after await, since the LiveData has
        // no value until the call answers on the main thread.
        val result = LoginViewModel().loginCredentials("jana@example.cz", "heslo123").await()

        assertTrue(result.isSuccess)
        assertEquals(LoginEvent.LoginMethods.MAIL, result.method)
        assertEquals(app.getString(R.string.login_success), result.message)
        val session = app.get<IUserPreferencesInteractor>()
        // The e-mail read back from the session shows that the logged-in user's info was stored,
        // not just the result.
        assertEquals("jana@example.cz", session.userInfo.email)
        assertTrue(session.accessToken.isNotEmpty())
    }

    @Test
    fun wrongPasswordGivesTheInvalidCredentialsMessageAndNoSession() {
        val result = LoginViewModel().loginCredentials("jana@example.cz", "spatne").await()

        assertFalse(result.isSuccess)
        assertEquals(app.getString(R.string.error_status_code_invalid_credentials), result.message)
        // The token is checked with isNullOrEmpty because a failed login leaves the session
        // without one.
        assertTrue(app.get<IUserPreferencesInteractor>().accessToken.isNullOrEmpty())
    }

    @Test
    fun userWithTwoFactorAuthGetsTheTemporaryTokenForTheCodeScreen() {
        val result = LoginViewModel().loginCredentials("petr@example.cz", "tajne456").await()

        assertFalse(result.isSuccess)
        assertEquals(LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION, result.method)
        // The result carries the phone ending and a temporary token for the code screen, while the
        // session token stays empty until the code is confirmed.
        assertEquals("321", result.auth!!.phoneEnd)
        assertTrue(result.auth!!.temporaryToken.isNotEmpty())
        assertTrue(app.get<IUserPreferencesInteractor>().accessToken.isNullOrEmpty())
    }
}
