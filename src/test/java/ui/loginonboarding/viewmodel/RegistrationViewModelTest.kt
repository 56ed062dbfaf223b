package ui.loginonboarding.viewmodel

import androidx.lifecycle.LiveData
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.user.RegistrationEvent
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.models.UserRegistrationCredentials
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

// the registration form of RegistrationFragment: RegistrationViewModel.registerForm against the shop server stand-in, in the App
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    // lets the call answer and the main thread deliver the result
    private fun <T : Any> LiveData<T>.await(): T = AndroidHost.await({ "no registration result" }) { value }

    @Test
    fun filledFormRegistersTheUserWithHisHomeLocalityAndSignsHimIn() {
        // Brno, as the municipality picker gives it from the shipped municipality database
        val form = UserRegistrationCredentials("eva@example.cz", "heslo789", 582786, Gender.FEMALE)

        val result = RegistrationViewModel().registerForm(form).await()

        assertTrue(result.isSuccess)
        assertEquals(RegistrationEvent.RegistrationMethods.FORM, result.method)
        assertEquals(app.getString(R.string.login_success), result.message)
        val session = app.get<IUserPreferencesInteractor>()
        assertEquals("eva@example.cz", session.userInfo.email)
        // the stored token is the new user's session: the server knows his home locality
        val localities = app.get<IApiInteractor>().savedLocalities.blockingFirst()
        assertTrue(localities.isSuccessful)
        assertEquals(582786L, localities.body.idOfMainMunicipality)
        assertEquals(listOf("Brno"), localities.body.createMunicipalities().map { it.name })
    }

    @Test
    fun usedEmailGivesItsMessageAndNoSession() {
        val form = UserRegistrationCredentials("jana@example.cz", "heslo789", null, null)

        val result = RegistrationViewModel().registerForm(form).await()

        assertFalse(result.isSuccess)
        assertEquals(app.getString(R.string.error_status_code_email_already_used), result.message)
        assertTrue(app.get<IUserPreferencesInteractor>().accessToken.isNullOrEmpty())
    }
}
