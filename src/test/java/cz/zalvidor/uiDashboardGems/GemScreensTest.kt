/*
 * Runs the gem screens in Robolectric against ShopServerRule's server, with user 1 signed in
 * before each test. Each test clicks through an activity or its fragments. It waits on the main
 * looper until the screen changes, then reads the server store to confirm what was saved. Some
 * tests edit the stored user first (an unverified phone, a removed birthday) and sign in again, so
 * the app picks up the changed profile.
 */
package cz.zalvidor.uiDashboardGems

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cz.zalvidor.AndroidHost.settle
import cz.zalvidor.AndroidHost.waitUntil
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.ui.fragments.dialogs.DatePickerFragment
import cz.zalvidor.uiDashboardGems.activity.GemActivity
import cz.zalvidor.uiDashboardGems.activity.GemsOnboardingActivity
import cz.zalvidor.uiDashboardGems.fragment.GemsUserInfoFragment
import cz.zalvidor.uiDashboardGems.fragment.GemsUserPreferencesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.bool
import server.longs
import server.str
import java.util.Calendar

// the gem screens as the dashboard opens them, signed in as Jana (a gem hunter) against the shop server stand-in
@RunWith(RobolectricTestRunner::class)
class GemScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    @Before
    fun setUp() {
        server.signIn()
    }

    @Test
    fun currentGemIsOpenedAndItsCreditsGoToTheUser() {
        // setup() takes the activity through create, start and resume, so its data load starts
        // here.
        val activity = Robolectric.buildActivity(GemActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(R.id.txtTitle)
        // The title switches to the not-active text only once the gem state has loaded, so the
        // button text is read after this wait.
        waitUntil { title.text.toString() == activity.getString(R.string.gems_title_not_active) }

        val button = activity.findViewById<Button>(R.id.btnSubmit)
        assertEquals(activity.getString(R.string.gems_button_open), button.text.toString())
        button.performClick()
        waitUntil { title.text.toString() == activity.getString(R.string.gems_title_active) }

        assertEquals("Letní drahokam", activity.findViewById<TextView>(R.id.txtCreditCategory).text.toString())
        // The expected credits are the user's 300 plus the 100 that opening this gem grants.
        assertEquals(300 + 100, server.store.find("users", 1)!!.get("creditsCount").asInt)
    }

    @Test
    fun chosenPreferenceTilesAreSavedAndTheSignUpOpensTheGem() {
        val activity = Robolectric.buildActivity(GemsOnboardingActivity::class.java).setup().get()
        // The preferences screen is opened directly rather than reached through the earlier
        // onboarding steps.
        activity.goToUserPreferencesScreen()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(GemsUserPreferencesFragment.tag)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag(GemsUserPreferencesFragment.tag)!!
        val tiles = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Four category tiles are expected once the adapter has its data.
        waitUntil { tiles.adapter?.itemCount == 4 }
        // A RecyclerView creates no child views until it is measured and laid out, so the tiles
        // are given a 1080-pixel width and an unbounded height before they are looked up.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        tiles.layout(0, 0, 1080, tiles.measuredHeight)
        // Looks a tile up by its shown text. first throws if no laid-out child carries that name.
        fun tile(name: String) = (0 until tiles.childCount).map { tiles.getChildAt(it) as TextView }.first { it.text.toString() == name }

        // Jana likes Wellness (1) and Jídlo (2): Cestování (3) is added, Jídlo taken away
        tile("Cestování").performClick()
        // The clicks toggle the tiles, so the saved preferences should be the starting set plus 3
        // and minus 2.
        tile("Jídlo").performClick()
        fragment.requireView().findViewById<Button>(R.id.btnSubmit).performClick()
        // The submit saves first and then starts the next activity, so a started activity means
        // the save has answered.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }

        // The ids are sorted because the stored order is not part of the check.
        assertEquals(listOf(1L, 3L), server.store.find("users", 1)!!.longs("_preferences").sorted())
        assertEquals(GemActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun phoneIsVerifiedByTheSmsCodeThenThePersonalInfoIsSaved() {
        // Jana's phone waits for its verification
        server.store.find("users", 1)!!.addProperty("verifiedPhone", false)
        // Signing in again is needed so the app sees the phone flag just set on the stored user.
        server.signIn()
        val activity = Robolectric.buildActivity(GemsOnboardingActivity::class.java).setup().get()
        waitUntil { activity.findViewById<Button>(R.id.btnSubmitTop) != null }
        activity.findViewById<Button>(R.id.btnSubmitTop).performClick()
        // The wait ends when the current fragment's view offers the send-code button.
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.view?.findViewById<View>(R.id.btnSendCode) != null }

        activity.findViewById<Button>(R.id.btnSendCode).performClick()
        waitUntil { activity.findViewById<View>(R.id.containerVerify).visibility == View.VISIBLE }
        // the stand-in's SMS code: the number's last four digits reversed (+420601123456)
        activity.findViewById<TextView>(R.id.txtCode).text = "6543"
        activity.findViewById<Button>(R.id.btnVerify).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is GemsUserInfoFragment }
        // A successful code both marks the phone verified on the server and moves the flow on to
        // the personal info screen.
        assertEquals(true, server.store.find("users", 1)!!.bool("verifiedPhone"))

        // the personal info comes filled in from the profile, the municipality is the user's locality
        val info = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        waitUntil { info.view?.findViewById<TextView>(R.id.txtFirstName)?.text.toString() == "Jana" }
        info.requireView().findViewById<Button>(R.id.btnSubmit).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is GemsUserPreferencesFragment }

        val user = server.store.find("users", 1)!!
        assertEquals("female", user.str("gender"))
        // Only the date part is compared, because the stored value may carry more after the first
        // ten characters.
        assertEquals("1990-04-12", user.str("birthday")!!.take(10))
    }

    @Test
    fun userWithoutBirthdayPicksAnAdultOneAndGoesOnToThePreferences() {
        // Without a birthday the personal info form must ask for one, which opens the date picker
        // below.
        server.store.find("users", 1)!!.remove("birthday")
        server.signIn()
        val activity = Robolectric.buildActivity(GemsOnboardingActivity::class.java).setup().get()
        waitUntil { activity.findViewById<Button>(R.id.btnSubmitTop) != null }
        activity.findViewById<Button>(R.id.btnSubmitTop).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is GemsUserInfoFragment }

        // filled in from the profile: the name, and the municipality of Jana's main locality
        val info = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
        waitUntil { info.findViewById<TextView>(R.id.txtFirstName).text.toString() == "Jana" }
        assertEquals("Praha", info.findViewById<TextView>(R.id.txtLocality).text.toString())
        info.findViewById<TextView>(R.id.txtBirthday).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag(DatePickerFragment.TAG) != null }
        ((activity.supportFragmentManager.findFragmentByTag(DatePickerFragment.TAG) as DialogFragment).dialog as DatePickerDialog).apply {
            // the picker offers the day: it lies between its first and last day
            val day = Calendar.getInstance().apply { set(1985, Calendar.JUNE, 15) }.timeInMillis
            // The test date must lie inside the picker's allowed range, or updateDate could not
            // set it.
            assertTrue(datePicker.minDate <= day && day <= datePicker.maxDate)
            updateDate(1985, Calendar.JUNE, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { info.findViewById<TextView>(R.id.txtBirthday).text.isNotEmpty() }
        info.findViewById<Button>(R.id.btnSubmit).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is GemsUserPreferencesFragment }

        // The chosen date reaches the server when the form is submitted, and the preferences
        // screen opens only after that.
        assertEquals("1985-06-15", server.store.find("users", 1)!!.str("birthday")!!.take(10))
    }

    @Test
    fun aPickerOpenWhenTheScreenIsRecreatedIsNotLeftWithNoOneToTakeItsDate() {
        server.store.find("users", 1)!!.remove("birthday")
        server.signIn()
        val screen = Robolectric.buildActivity(GemsOnboardingActivity::class.java).setup()
        waitUntil { screen.get().findViewById<Button>(R.id.btnSubmitTop) != null }
        screen.get().findViewById<Button>(R.id.btnSubmitTop).performClick()
        fun picker() = screen.get().supportFragmentManager.findFragmentByTag(DatePickerFragment.TAG)
        waitUntil { screen.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.view?.findViewById<TextView>(R.id.txtFirstName)?.text.toString() == "Jana" }
        screen.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<TextView>(R.id.txtBirthday).performClick()
        waitUntil { picker() != null }

        // the recreated screen's fragments subscribe to no restored picker
        screen.recreate()
        settle()
        // After recreation and settle, no picker fragment may remain under its tag.
        assertNull(picker())
    }
}
