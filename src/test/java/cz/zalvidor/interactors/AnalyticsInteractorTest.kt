package cz.zalvidor.interactors

import analytics.firebase.AnalyticsProvider
import app.analytics.params.AnalyticsParams
import core.app.di.getAnalyticsModule
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.AnalyticsParamsBuilder
import cz.zalvidor.domain.analytics_events.actions.SearchEvent
import cz.zalvidor.domain.analytics_events.user.LogoutEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// an event a screen logs reaches the debug-log tracker with its parameters, through the interactor the
// analytics module builds with all its trackers
@RunWith(RobolectricTestRunner::class)
@Config(application = AnalyticsInteractorTest.AnalyticsApp::class)
class AnalyticsInteractorTest {

    // the App, starting Koin with the analytics module only
    class AnalyticsApp : App() {
        /**
         * This replaces the App's own postLoad, so none of its other modules or start-up work runs
         * in these tests.
         */
        override fun postLoad() {
            startKoin {
                androidContext(this@AnalyticsApp)
                modules(getAnalyticsModule())
            }
        }
    }

    /**
     * Each test gets a new AnalyticsApp whose postLoad calls startKoin. That would fail while the
     * previous test's Koin is still started.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun aSearchReachesTheDebugLog() {
        val analytics = RuntimeEnvironment.getApplication().getKoin().get<IAnalyticsInteractor>()

        // as InspirationFeedViewModel logs a search of the product feed
        analytics.logEvent(SearchEvent(SearchEvent.SearchType.PRODUCT_FEED, "pizza"))

        // The tracker logs the event's toString, so renaming a field of SearchEvent changes this
        // expected line.
        assertEquals(listOf("search SearchEvent(type=PRODUCT_FEED, query=pizza)"),
                ShadowLog.getLogsForTag("DebugLogTracker").map { it.msg })
        // and no tracker (Firebase, Facebook, Answers) failed on it
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("AnalyticsInteractorImpl").map { it.msg })
    }

    @Test
    fun aLogoutKeepsTheAccessTokenFromTheTrackers() {
        val analytics = RuntimeEnvironment.getApplication().getKoin().get<IAnalyticsInteractor>()
        // as AccountUtils.logout logs it, with the user's access token
        val event = LogoutEvent(true, true, "token-1", 7)

        analytics.logLogout(event)

        // The event was built with "token-1", yet the logged form shows accessToken=null: the
        // token is dropped before the trackers see it.
        assertEquals(listOf("logout LogoutEvent(isSuccess=true, isInteractive=true, accessToken=null, userId=7)"),
                ShadowLog.getLogsForTag("DebugLogTracker").map { it.msg })
        // The Firebase parameters built from the same event must not carry an access_token key
        // either.
        assertFalse(AnalyticsParams.addLogout(AnalyticsParamsBuilder.create(AnalyticsProvider.FIREBASE), event).build()
                .containsKey("access_token"))
    }
}
