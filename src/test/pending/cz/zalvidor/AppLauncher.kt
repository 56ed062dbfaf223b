package cz.zalvidor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.AccountUtils
import cz.zalvidor.app.App
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.interactors.IApiInteractor
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

/**
 * The README's start command (`mvn -q test -Dtest=AppLauncher`; not one of the tests): Robolectric hosts the app.
 * Starts the shop server stand-in, points the endpoint setting at it and starts the activity of the manifest's
 * MAIN/LAUNCHER intent as Android would, then each activity the app starts from there, printing the texts each
 * screen shows. First as a new user, then once more after signing in as the example user of the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun launch() {
        val server = ShopServer.start()
        app.getSharedPreferences("zalvidor_sp_debug", Context.MODE_PRIVATE).edit()
            .putString("PREF_API_ENDPOINT", server.url).commit()
        println("shop server stand-in: ${server.url}")

        println("\n# a new user starts the app")
        startFromLauncher()

        val login = app.get<IApiInteractor>().loginCredentials(LoginCredentialsRequest(EMAIL, PASSWORD)).blockingFirst().body.data
        app.get<AccountUtils>().onLoggedIn(login.authenticationInfo!!.accessToken, login.userInfo!!)
        println("\n# signed in as $EMAIL, the app starts again")
        startFromLauncher()
        server.stop()
    }

    private fun startFromLauncher() {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens++ < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            println("\n== ${type.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
            texts(activity.window.decorView).forEach { println("  $it") }
            intent = shadowOf(app).nextStartedActivity
        }
    }

    // lets the background calls answer and the main thread show their results
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace('\n', ' '))
        else -> emptyList()
    }

    companion object {
        const val EMAIL = "jana@example.cz"
        const val PASSWORD = "heslo123"
    }
}
