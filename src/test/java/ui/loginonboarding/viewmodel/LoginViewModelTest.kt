package ui.loginonboarding.viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.user.LoginEvent
import cz.zalvidor.domain.models.view_model_wrappers.LoginResult
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.uiLoginOnboarding.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

// the e-mail login of LoginFragment: LoginViewModel.loginCredentials against the shop server stand-in, in the App
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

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

    // lets the call answer and the main thread deliver the result
    private fun LiveData<LoginResult>.await(): LoginResult {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no login result")
    }

    @Test
    fun goodCredentialsSignTheUserIn() {
        val result = LoginViewModel().loginCredentials("jana@example.cz", "heslo123").await()

        assertTrue(result.isSuccess)
        assertEquals(LoginEvent.LoginMethods.MAIL, result.method)
        assertEquals(app.getString(R.string.login_success), result.message)
        val session = app.get<IUserPreferencesInteractor>()
        assertEquals("jana@example.cz", session.userInfo.email)
        assertTrue(session.email.isNotEmpty())
    }

    @Test
    fun wrongPasswordGivesTheInvalidCredentialsMessageAndNoSession() {
        val result = LoginViewModel().loginCredentials("jana@example.cz", "spatne").await()

        assertFalse(result.isSuccess)
        assertEquals(app.getString(R.string.error_status_code_invalid_credentials), result.message)
        assertTrue(app.get<IUserPreferencesInteractor>().email.isNullOrEmpty())
    }

    @Test
    fun userWithTwoFactorAuthGetsTheTemporaryTokenForTheCodeScreen() {
        val result = LoginViewModel().loginCredentials("petr@example.cz", "tajne456").await()

        assertFalse(result.isSuccess)
        assertEquals(LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION, result.method)
        assertEquals("321", result.auth!!.phoneEnd)
        assertTrue(result.auth!!.temporaryToken.isNotEmpty())
        assertTrue(app.get<IUserPreferencesInteractor>().email.isNullOrEmpty())
    }
}
