package cz.zalvidor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.forEach
import cz.zalvidor.core.R
import cz.zalvidor.ui.activities.MainActivity
import cz.zalvidor.uiLoginOnboarding.activity.GoToLoginActivity
import cz.zalvidor.uiLoginOnboarding.activity.LocationServicesEnableActivity
import cz.zalvidor.uiLoginOnboarding.activity.LoginActivity
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn test -Dtest=AppLauncher`; not one of the tests): Robolectric hosts the app.
 * Starts the shop server stand-in, points the endpoint setting at it and starts the activity of the manifest's
 * MAIN/LAUNCHER intent as Android would, then each activity the app starts from there, printing the texts each
 * screen shows and what the user does where a screen waits: a new user goes to the login, signs in as the stand-in's
 * example user, skips the location services and comes to the main screen, whose tabs are opened in turn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // text is measured as on a device (the profile's initials avatar)
class AppLauncher {

    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val server = ShopServerRule()

    @Test
    fun launch() {
        println("shop server stand-in: ${server.url}")

        // Null when the manifest has no launcher activity; then nothing is started.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        // The post-increment stops the loop after ten screens, so a chain of screens that never
        // ends still stops.
        while (intent != null && screens++ < 10) {
            val activity = AndroidHost.start(intent)
            show(activity.javaClass.simpleName, activity)
            // The main screen ends the run once its tabs are opened.
            if (activity is MainActivity) {
                openTabs(activity)
                break
            }
            actOn(activity)
            // Null when the screen enqueued nothing; then nothing is printed.
            AndroidHost.runEnqueuedWork()?.let { println("  (AppManagerService's job ends $it)") }
            // Null when the screen started nothing, which ends the loop.
            intent = AndroidHost.nextStarted()
        }
    }

    // what the user does on the screens of the start that wait for them
    private fun actOn(activity: Activity) {
        // On any other screen the user does nothing; the next intent is whatever the screen
        // started by itself.
        when (activity) {
            is GoToLoginActivity -> tap(activity, R.id.btnLogin)
            is LoginActivity -> {
                type(activity, R.id.txtMail, EMAIL)
                type(activity, R.id.txtPassword, PASSWORD)
                tap(activity, R.id.btnLogin)
            }
            is LocationServicesEnableActivity -> tap(activity, R.id.btnSkip)
        }
    }

    private fun openTabs(main: MainActivity) {
        main.bottomNavigationView.menu.forEach {
            // Selects each menu item in menu order, then lets its screen load before printing it.
            main.bottomNavigationView.selectedItemId = it.itemId
            AndroidHost.settle()
            show("MainActivity, tab ${it.title}", main)
        }
    }

    private fun tap(activity: Activity, id: Int) {
        val button = activity.findViewById<TextView>(id)
        println("  > taps \"${button.text}\"")
        button.performClick()
        AndroidHost.settle()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        // Typing does not settle; the tap that follows does.
        activity.findViewById<EditText>(id).setText(text)
        println("  > types \"$text\"")
    }

    private fun show(title: String, activity: Activity) {
        println("\n== $title")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are left out and line breaks become spaces, so each text prints on one line.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace('\n', ' '))
        else -> emptyList()
    }

    companion object {
        const val EMAIL = "jana@example.cz"
        const val PASSWORD = "heslo123"
    }
}
