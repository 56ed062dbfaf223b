package cz.zalvidor

import android.content.Context
import app.util.AccountUtils
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.interactors.IApiInteractor
import org.junit.rules.ExternalResource
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import server.ShopServer

/**
 * The shop server stand-in of a test: started before it, with the endpoint setting (PREF_API_ENDPOINT of the debug
 * preferences) pointed at it as the debug screen stores it; stopped after it, and Koin with it (the next test's
 * application starts its own).
 */
class ShopServerRule : ExternalResource() {

    private lateinit var server: ShopServer

    val url get() = server.url
    val store get() = server.store

    override fun before() {
        server = ShopServer.start()
        // commit() writes synchronously, so the endpoint is stored before AndroidHost.prepare and
        // anything after it reads the preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("zalvidor_sp_debug", Context.MODE_PRIVATE).edit()
            .putString("PREF_API_ENDPOINT", server.url).commit()
        AndroidHost.prepare()
    }

    override fun after() {
        server.stop()
        // Koin is global. Without stopKoin, the next test's startKoin would fail because a Koin is
        // already started.
        stopKoin()
    }

    // signs in as the login screen does: the App's API call, then AccountUtils keeps the session
    fun signIn(email: String = "jana@example.cz", password: String = "heslo123") {
        val app = RuntimeEnvironment.getApplication()
        // A login answer without authentication or user info fails here on the !! below.
        val login = app.get<IApiInteractor>().loginCredentials(LoginCredentialsRequest(email, password)).blockingFirst().body.data
        app.get<AccountUtils>().onLoggedIn(login.authenticationInfo!!.accessToken, login.userInfo!!)
    }
}
