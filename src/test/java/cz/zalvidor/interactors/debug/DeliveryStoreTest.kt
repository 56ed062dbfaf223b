/*
 * Checks that DeliveryStore keeps the login session beyond the object that wrote it. One instance
 * writes the token, the user info and the gem status. A second instance, built on the same
 * Robolectric application, must read them back. After clearCache, a third instance must see the
 * defaults. Because every newSession call builds a new store, the assertions hold only if the
 * values outlive the instance that set them.
 */
package cz.zalvidor.interactors.debug

import android.app.Application
import cz.zalvidor.domain.enums.user.GemStatus
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.enums.user.UserLevel
import cz.zalvidor.domain.models.UserInfo
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper
import cz.zalvidor.utils.wrappers.TimeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// the user session: what login stores (AccountUtils.onLoggedIn) is read back by new objects after a restart
// (the access token for HeaderInterceptor, the user info), and logout (AccountUtils.logout: clearCache) forgets it
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryStoreTest {

    /**
     * Each call builds a fresh DeliveryStore on the test's Robolectric application, so a read
     * never comes from the writing object's own fields.
     */
    private fun newSession(): IUserPreferencesInteractor =
        DeliveryStore(RuntimeEnvironment.getApplication(), BuildConfigWrapper(), TimeWrapper())

    @Test
    fun sessionReadsBackAfterRestartAndLogoutClearsIt() {
        // Every field is filled because the restart check compares the whole object with equals,
        // so each value, including the parsed birthday and phone, must survive the round trip
        // unchanged.
        val jana = UserInfo(42L, false, "jana.novakova@example.cz", "Jana", "Nováková", Gender.FEMALE,
            DateWrapper.fromApiString("1990-05-17"), PhoneWrapper.from("+420601234567"), true, 150, UserLevel.GOLD)
        newSession().apply {
            accessToken = "token-42"
            userInfo = jana
            gemStatus = GemStatus.WAITING_GEM
        }

        // Only the writes above happened before this point, so isRegistered being true comes from
        // the stored token and user info.
        val restarted = newSession()
        assertTrue(restarted.isRegistered)
        assertEquals("token-42", restarted.accessToken)
        assertEquals(jana, restarted.userInfo)
        // The expected fullName is the first and last name joined by one space.
        assertEquals("Jana Nováková", restarted.userInfo.fullName)
        assertEquals(GemStatus.WAITING_GEM, restarted.gemStatus)

        // clearCache runs before the country write, and the last assertion expects the country to
        // outlive the logout, so only values written before the clear are forgotten.
        restarted.clearCache()
        restarted.country = "You were logged out"

        val afterLogout = newSession()
        assertFalse(afterLogout.isRegistered)
        // After the clear, the token reads as an empty string, not null, and userInfo is still an
        // object whose id is 0.
        assertEquals("", afterLogout.accessToken)
        assertEquals(0L, afterLogout.userInfo.id)
        assertEquals(GemStatus.UNKNOWN, afterLogout.gemStatus)
        assertEquals("You were logged out", afterLogout.country)
    }
}
