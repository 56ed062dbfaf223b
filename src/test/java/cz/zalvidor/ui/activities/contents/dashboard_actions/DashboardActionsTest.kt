/*
 * Robolectric tests of the user profile and credits screens, signed in before each test. Each test
 * either checks that an action on screen changes the server store or that store data shows on
 * screen. The profile activity is created lazily on first use, so anything a test prepares first,
 * such as running a worker, happens before it starts. Screens the profile launches go through
 * opened, which starts the recorded intent, lets the test act, waits for the screen to finish and
 * hands its result to the launcher; calls can nest for a screen opened from another.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import cz.zalvidor.AndroidHost
import cz.zalvidor.AndroidHost.nextStarted
import cz.zalvidor.AndroidHost.texts
import cz.zalvidor.AndroidHost.waitUntil
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.services.workers.CategoryProductsWorker
import cz.zalvidor.utils.date_time.TimerSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.array
import server.longs
import server.obj
import server.objects
import server.public
import server.str
import kotlin.concurrent.thread

// the profile and the credits as the dashboard opens them, signed in as Jana against the shop server stand-in
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // text is measured as on a device (the profile's initials avatar)
class DashboardActionsTest {

    /**
     * A getter, so each use returns the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Read anew on each access, so later assertions see the user record with id 1 as it is now; !!
     * throws if it is missing.
     */
    private val jana get() = server.store.find("users", 1)!!

    @get:Rule
    val server = ShopServerRule()

    /**
     * Created on first access, which comes after setUp has signed in.
     */
    private val profile by lazy { AndroidHost.start(Intent(app, UserProfileActivity::class.java).putExtra("arg-has-shared-views", false)) }

    @Before
    fun setUp() {
        server.signIn()
    }

    // starts the screen the user's tap opened; [use] works in it, then its result goes back as Android hands it
    private fun opened(from: Activity, use: (Activity) -> Unit) {
        // The tap only records the intent; !! fails if nothing was started.
        val intent = nextStarted()!!
        val screen = AndroidHost.start(intent)
        use(screen)
        // isFinishing turns true once the screen calls finish, after it has set its result.
        waitUntil { screen.isFinishing }
        // The screen's result code and intent go back to the launcher's onActivityResult, as
        // Android would deliver them.
        shadowOf(from).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Lets the launcher handle the result before the next step.
        AndroidHost.settle()
    }

    @Test
    fun categoryPreferencesAreListedFromTheDatabaseAndSaved() {
        // the categories of the first download (its workers run off the main thread)
        thread { CategoryProductsWorker(TimerSet("deal categories")).run() }.join()
        profile.findViewById<TextView>(R.id.btnCategoryPreferences).performClick()
        // The click may start the screen asynchronously, so the wait ends once an intent is
        // recorded.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }

        opened(profile) { categories ->
            waitUntil { texts(categories).containsAll(listOf("Wellness", "Jídlo", "Cestování", "Pro rodiny")) }
            // Jana likes all of Wellness and Jídlo; she adds Cestování
            assertEquals(2, texts(categories).count { it == app.getString(R.string.filters_multi_select_all_text) })
            AndroidHost.tap(categories, "Cestování")
            // A nested call: the travel screen's result goes to the categories screen, not to the
            // profile.
            opened(categories) { travel ->
                waitUntil { app.getString(R.string.filters_multi_select_all_text) in texts(travel) }
                AndroidHost.tap(travel, app.getString(R.string.filters_multi_select_all_text))
                travel.findViewById<TextView>(R.id.btnSubmit).performClick()
            }
            categories.findViewById<TextView>(R.id.btnSubmit).performClick()
        }

        // Sorting makes the check ignore the order in which the ids were saved.
        waitUntil { jana.longs("_preferences").sorted() == listOf(1L, 2L, 3L) }
    }

    private fun addFriend(firstName: String, lastName: String, year: Int) {
        profile.findViewById<TextView>(R.id.btnAddFriend).performClick()
        opened(profile) { edit ->
            edit.findViewById<TextView>(R.id.txtFirstName).text = firstName
            edit.findViewById<TextView>(R.id.txtLastName).text = lastName
            edit.findViewById<TextView>(R.id.txtBirthday).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // DatePicker months start at zero, so 4 is the fifth month.
                updateDate(year, 4, 20)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // Lets the chosen date reach the birthday field before submitting.
            AndroidHost.settle()
            edit.findViewById<TextView>(R.id.btnSubmit).performClick()
        }
        // The profile shows the friend only after it has handled the edit screen's result.
        waitUntil { firstName in texts(profile) }
    }

    @Test
    fun twoFriendsAddedAreBothKeptAndShown() {
        addFriend("Petr", "Novák", 1988)
        addFriend("Eva", "Nováková", 1992)

        val friends = jana.objects("_friends")
        // The store keeps friends in the order they were added.
        assertEquals(listOf("Petr", "Eva"), friends.map { it.str("firstName") })
        // Each friend gets its own id.
        assertEquals(2, friends.map { it.str("id") }.distinct().size)
        assertTrue(texts(profile).containsAll(listOf("Petr", "Novák", "Eva", "Nováková")))
    }

    @Test
    fun limitedCreditShowsItsCategoriesAndAFreeOneNone() {
        // Jana's credits: a gift to spend on Wellness or Jídlo only, and a fortune wheel win to spend on anything
        val categories = server.store.list("categories").filter { it.get("id").asLong in listOf(1L, 2L) }.map { it.public() }
        // JsonObject.add replaces any credits history the user already had.
        jana.add("_creditsHistory", array(listOf(
            obj("created" to "2024-05-01T08:00:00Z", "type" to "birthday", "amount" to 200, "amountLeft" to 200, "name" to "Dárek k narozeninám",
                "limitations" to obj("categories" to categories)),
            obj("created" to "2024-05-02T08:00:00Z", "type" to "valvatro", "amount" to 100, "amountLeft" to 300, "name" to "Kolo štěstí")
        )))

        // Started directly, not from the profile.
        val credits = AndroidHost.start(Intent(app, CreditsActivity::class.java))
        waitUntil { texts(credits).containsAll(listOf("Dárek k narozeninám", "Kolo štěstí")) }

        // The prefix is credits_limited_to formatted with an empty string, so only limitation
        // lines match; the unlimited credit adds none.
        val limited = texts(credits).filter { it.startsWith(app.getString(R.string.credits_limited_to, "")) }
        assertEquals(listOf(app.getString(R.string.credits_limited_to, "Wellness, Jídlo")), limited)
    }
}
