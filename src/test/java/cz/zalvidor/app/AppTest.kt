package cz.zalvidor.app

import android.app.NotificationManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.res.StringIds2
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IDebugPreferencesInteractor
import cz.zalvidor.interactors.preferences.interfaces.IUserPreferencesInteractor
import cz.zalvidor.interactors.user.MapInteractor
import cz.zalvidor.interactors.user.ToggleInteractor
import cz.zalvidor.interactors.user.UserInteractor
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

// the App of the manifest starts: postLoad runs to its end, and every definition of the modules it loads resolves
// (what koin-test's checkModules does), each interface and its old name giving the same object
@RunWith(RobolectricTestRunner::class)
class AppTest {

    // the App's Koin is global: the tests that start their own modules come after
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun appStartsAndKoinResolvesEveryBinding() {
        val app = RuntimeEnvironment.getApplication() as App
        val koin = app.getKoin()

        // Only root-scope definitions of the loaded modules are taken. A module with none would
        // leave the loop empty, hence the check below.
        val definitions = koin._modules.flatMap { it.rootScope.definitions }
        assertTrue(definitions.isNotEmpty())
        for (definition in definitions) {
            // Every bound type is resolved, not only the primary one. A failing secondary binding
            // reports its type as the assertion message.
            for (type in listOf(definition.primaryType) + definition.secondaryTypes) {
                assertNotNull(type.toString(), koin.get<Any>(type, definition.qualifier, null))
            }
        }
        // This checks for the same instance, not just the same class. Two separate singles of one
        // class would pass the loop above but fail these checks.
        assertSame(koin.get<MapInteractor>(), koin.get<IAppPreferencesInteractor>())
        assertSame(koin.get<UserInteractor>(), koin.get<IUserPreferencesInteractor>())
        assertSame(koin.get<ToggleInteractor>(), koin.get<IDebugPreferencesInteractor>())

        // These follow from postLoad having run to its end: notification channels, an Rx error
        // handler, the default Locale from the string resources, and a process lifecycle observer.
        assertTrue(app.getSystemService(NotificationManager::class.java).notificationChannels.isNotEmpty())
        assertNotNull(RxJavaPlugins.getErrorHandler())
        assertEquals(Locale(app.getString(StringIds2.locale_language), app.getString(StringIds2.locale_country)), Locale.getDefault())
        assertTrue((ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount > 0)
    }
}
