package ui.loginonboarding.viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.user.RegistrationEvent
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.models.UserRegistrationCredentials
import cz.zalvidor.interactors.IApiInteractor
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

// the registration form of RegistrationFragment: RegistrationViewModel.registerForm against the shop server stand-in, in the App
@RunWith(RobolectricTestRunner::class)
class RegistrationViewModelTest {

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
    private fun <T> LiveData<T>.await(): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no registration result")
    }

    @Test
    fun filledFormRegistersTheUserWithHisHomeLocalityAndSignsHimIn() {
        val form = UserRegistrationCredentials("eva@example.cz", "heslo789", 2, Gender.FEMALE)

        val result = RegistrationViewModel().registerForm(form).await()

        assertTrue(result.isSuccess)
        assertEquals(RegistrationEvent.RegistrationMethods.FORM, result.method)
        assertEquals(app.getString(R.string.login_success), result.message)
        val session = app.get<IUserPreferencesInteractor>()
        assertEquals("eva@example.cz", session.userInfo.email)
        // the stored token is the new user's session: the server knows his home locality
        val localities = app.get<IApiInteractor>().savedLocalities.blockingFirst()
        assertTrue(localities.isSuccessful)
        assertEquals(2L, localities.body.idOfMainMunicipality)
    }

    @Test
    fun usedEmailGivesItsMessageAndNoSession() {
        val form = UserRegistrationCredentials("jana@example.cz", "heslo789", null, null)

        val result = RegistrationViewModel().registerForm(form).await()

        assertFalse(result.isSuccess)
        assertEquals(app.getString(R.string.error_status_code_email_already_used), result.message)
        assertTrue(app.get<IUserPreferencesInteractor>().email.isNullOrEmpty())
    }
}
