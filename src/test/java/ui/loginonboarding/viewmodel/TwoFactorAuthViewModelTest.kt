package ui.loginonboarding.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.LiveData
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.interactors.IApiInteractor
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

// the code screen of TwoFactorAuthFragment: TwoFactorAuthViewModel against the shop server stand-in, in the App,
// for the temporary token of a login that asked for the code
@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthViewModelTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    // lets the call answer and the main thread deliver the result
    private fun <T : Any> LiveData<T>.await(): T = AndroidHost.await({ "no result" }) { value }

    // the login of the user with two-factor authentication, as LoginFragment hands its token to the code screen
    private fun temporaryToken(): String {
        // blockingFirst waits on the test thread, so the token exists before any ViewModel is
        // made.
        val login = app.get<IApiInteractor>().loginCredentials(LoginCredentialsRequest("petr@example.cz", "tajne456")).blockingFirst()
        // Checking the response type first makes a changed account fail here rather than as a null
        // at twoFa!!.
        assertTrue(login.isResponseType("2fa"))
        return login.body.data.twoFa!!.temporaryToken
    }

    @Test
    fun codeFromTheSmsSignsTheUserIn() {
        val token = temporaryToken()
        val model = TwoFactorAuthViewModel()

        // The wrong code goes first on the same token, because a refused code must leave the token
        // usable for the right one.
        val wrong = model.authorizeByCodeSMS("1111", token).await()
        val right = model.authorizeByCodeSMS("4321", token).await()

        assertFalse(wrong.isSuccess)
        assertEquals(app.getString(R.string.error_status_code_2fa_invalid_code), wrong.message)
        assertTrue(right.isSuccess)
        assertEquals(app.getString(R.string.login_success), right.message)
        val session = app.get<IUserPreferencesInteractor>()
        assertEquals("petr@example.cz", session.userInfo.email)
        // userInfo succeeding shows that the server accepts the stored token.
        assertTrue(app.get<IApiInteractor>().userInfo.blockingFirst().isSuccessful)
    }

    @Test
    fun copiedSmsGivesItsCode() {
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // The code sits inside a whole SMS text, and only its digits, 4321, come back.
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "Váš ověřovací kód je 4321. Zalvidor"))

        assertEquals("4321", TwoFactorAuthViewModel().checkClipboard(clipboard).await())
    }
}
