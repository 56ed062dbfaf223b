/*
 * Checks how AppPreferences treats the x-app-update response header. A small OkHttp client runs
 * ResponseInterceptor in front of an interceptor that answers every call itself, so no network is
 * used. Koin holds one AppPreferences under both MapInteractor and IAppPreferencesInteractor
 * before the first call. The test then feeds it a required header, calls show(), and feeds an
 * optional header that a fresh object reads back.
 */
package cz.zalvidor.interactors.debug

import android.app.Application
import cz.zalvidor.domain.network.interceptors.ResponseInterceptor
import cz.zalvidor.interactors.preferences.interfaces.IAppPreferencesInteractor
import cz.zalvidor.interactors.user.MapInteractor
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.TimeWrapper
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// the server's update header (ResponseInterceptor) is stored in the app preferences and sends the next start to the
// update screen (RouterUtils: isValid / isLoading) until the request is cleared
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    /**
     * Each call makes a new object over the same application, so a later object reads what an
     * earlier one stored.
     */
    private fun newPreferences() = AppPreferences(RuntimeEnvironment.getApplication(), BuildConfigWrapper(), TimeWrapper())

    @After
    fun tearDown() {
        // Koin is global, so it is stopped after the test to let the next one start its own.
        stopKoin()
    }

    /**
     * The last interceptor ends the chain with a 200 response that carries the header, and
     * ResponseInterceptor sees it on the way back.
     */
    private fun answerWithUpdateHeader(value: String) {
        val client = OkHttpClient.Builder()
            .addInterceptor(ResponseInterceptor())
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("x-app-update", value).body("{}".toResponseBody()).build()
            }
            .build()
        // The URL is never contacted. Closing the response releases its body.
        client.newCall(Request.Builder().url("http://127.0.0.1/api/native/version").build()).execute().close()
    }

    @Test
    fun updateHeaderRoutesToUpdateScreenUntilCleared() {
        // as appModule joins them: one object under both names
        val koin = startKoin {
            modules(module { single<MapInteractor> { newPreferences() } bind IAppPreferencesInteractor::class })
        }.koin
        val preferences = koin.get<IAppPreferencesInteractor>()
        assertSame(koin.get<MapInteractor>(), preferences)

        answerWithUpdateHeader("required")
        // After a required header, isValid is true and isLoading is false.
        assertTrue(preferences.isValid())
        assertFalse(preferences.isLoading())

        preferences.show()
        // show() turns isValid off for the same object.
        assertFalse(preferences.isValid())

        answerWithUpdateHeader("optional")
        // stored: a new start reads it back
        val restarted: IAppPreferencesInteractor = newPreferences()
        // After an optional header, a fresh object reads isValid as false and isLoading as true.
        assertFalse(restarted.isValid())
        assertTrue(restarted.isLoading())
    }
}
