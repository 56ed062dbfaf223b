/*
 * Robolectric tests drive MainActivity from a signed-in session, each opening one
 * bottom-navigation tab and checking what the shop server's data produces on screen. Every test
 * goes through open, which signs in through the server rule before the activity is created.
 * Content arrives asynchronously, so the tests poll with waitUntil or AndroidHost.await instead of
 * asserting at once. Activities that a tap launches are not run by themselves: a test reads the
 * recorded intent from AndroidHost.nextStarted, then either checks its class or starts it with
 * AndroidHost.start. Results go back through Robolectric's receiveResult.
 */
package cz.zalvidor.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.filter.selectFilterValues
import app.res.ViewIds
import app.resources.AppStrings
import app.ui.adapters.categories.CategoryAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import cz.zalvidor.AndroidHost
import cz.zalvidor.AndroidHost.texts
import cz.zalvidor.AndroidHost.waitUntil
import cz.zalvidor.ShopServerRule
import cz.zalvidor.core.R
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.ui.activities.contents.category.CategoryFamilyActivity
import cz.zalvidor.ui.activities.contents.category.CategoryTravelActivity
import cz.zalvidor.ui.activities.contents.dashboard_actions.CreditsActivity
import cz.zalvidor.ui.activities.contents.feed_products.CategoryFeedActivity
import cz.zalvidor.ui.activities.contents.filters.FeedFilterActivity
import cz.zalvidor.uiDashboardValvaTro.activity.AdventCalendarActivity
import kotlinx.android.synthetic.main.activity_main.*
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

// MainActivity's tabs as the app opens them (the tab of ARG_DEFAULT_SCREEN), signed in as Jana against the shop server
// stand-in; a tall screen shows the whole feed
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MainActivityTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule and store;
     * tests change server.store and read it back to see what the app sent.
     */
    @get:Rule
    val server = ShopServerRule()

    /**
     * Signing in comes first so the activity starts with a session; the tab id goes into the
     * intent and picks the tab that opens.
     */
    private fun open(tab: Int): MainActivity {
        server.signIn()
        return AndroidHost.start(MainActivity.createIntent(RuntimeEnvironment.getApplication(), tab)) as MainActivity
    }

    /**
     * True only when every given string is a whole text somewhere in the window's view tree; a
     * substring does not match, and with no strings it is always true.
     */
    private fun shows(activity: Activity, vararg shown: String) = texts(activity.window.decorView).containsAll(shown.toList())

    @Test
    fun inspirationSearchListsTheProductsMatchingTheKeyword() {
        // The feed must have loaded before the toolbar's menu is used.
        val main = open(R.id.btm_inspiration)
        waitUntil { shows(main, "Degustační menu pro dva") }
        val menu = main.findViewById<Toolbar>(ViewIds.view_toolbar).menu
        // Menu items are added after the toolbar exists, so the search item is awaited before its
        // action is performed.
        waitUntil { menu.findItem(ViewIds.menu_search) != null }
        menu.performIdentifierAction(ViewIds.menu_search, 0)
        // Performing the action shows the floating search view at once, so this needs no wait.
        assertTrue(main.findViewById<View>(ViewIds.viewFloatingSearch).isShown)
        // With no keyword typed yet, the search shows its empty-keyword message.
        waitUntil { shows(main, main.getString(AppStrings.feed_search_empty_data_empty_keyword)) }

        // the keyword is submitted with the keyboard's search key
        val field = main.findViewById<EditText>(ViewIds.search_bar_text)
        // Setting the text alone does not search; only the ENTER key-down dispatched to the field
        // submits it.
        val search = { keyword: String -> field.setText(keyword); field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)) }
        search("Masáž")
        // The first lambda builds the failure message from the texts on screen, so a timeout
        // reports what was shown.
        waitUntil({ "${texts(main.window.decorView)}" }) { shows(main, "Hodinová masáž zad", "Masáž lávovými kameny", "Masážní olej Relax") }
        // The earlier feed item is gone, so the results replace the feed instead of adding to it.
        assertFalse(shows(main, "Degustační menu pro dva"))

        // A keyword that matches no product shows the general empty message, not the empty-keyword
        // one.
        search("potápění")
        waitUntil { shows(main, main.getString(AppStrings.feed_search_empty_data)) }
        // The previous keyword's results are cleared.
        assertFalse(shows(main, "Hodinová masáž zad"))
    }

    @Test
    fun inspirationShowsTheFlashNewsAndMarksItReadWhenClosed() {
        open(R.id.btm_inspiration)
        // getLatestDialog is null until a dialog shows; await retries until it is not null and
        // returns it.
        val dialog = AndroidHost.await { ShadowDialog.getLatestDialog() as MaterialDialog? }
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Nové zážitky v Brně", "Podívejte se na víkendy v Hotelu Pod Lesem.")))

        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // single throws unless the store holds exactly one flash news item; the wait ends when its
        // _readBy ids are exactly [1].
        waitUntil { server.store.list("flashNews").single().getAsJsonArray("_readBy").map { it.asLong } == listOf(1L) }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun giftFilterChosenOnTheFilterScreenNarrowsTheGifts() {
        val main = open(R.id.btm_gifts)
        waitUntil { shows(main, "Hodinová masáž zad", "Degustační menu pro dva") }

        // the filter menu opens the filter screen over the gift filters, which counts the gifts they give
        val menu = main.findViewById<Toolbar>(ViewIds.view_toolbar).menu
        // The item and its action view are fetched again on each call and awaited until both
        // exist.
        val filterCount = { AndroidHost.await { menu.findItem(ViewIds.menu_filter)?.actionView } }
        filterCount().performClick()
        // The click only records the intent; Robolectric does not launch it, so the test starts
        // the filter screen from that same intent.
        val started = AndroidHost.nextStarted()!!
        val filterScreen = AndroidHost.start(started) as FeedFilterActivity
        // The submit text is feed_filter_show_products formatted with 2, the number of gifts that
        // the passed filters give.
        waitUntil { filterScreen.findViewById<Button>(ViewIds.btnSubmit).text == filterScreen.getString(R.string.feed_filter_show_products, 2) }

        // it returns the locality Olomouc chosen: the feed keeps the gifts sold there, the menu counts one filter
        val filters = started.getParcelableArrayListExtra<ABaseFilterDataItem>("ARG_FILTERS")!!
        // selectFilterValues changes the list taken from the started intent, and the same objects
        // are sent back as the result.
        selectFilterValues(filters, "locality", listOf("500496"))
        // This delivers the result to MainActivity as if the filter screen had finished with
        // RESULT_OK.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("ARG_FILTERS", filters))
        waitUntil { shows(main, "Hodinová masáž zad") && !shows(main, "Degustační menu pro dva") }
        // The filter action view's texts come in order: the menu label, then the count of active
        // filters.
        assertEquals(listOf(main.getString(AppStrings.menu_filter), "1"), texts(filterCount()))
    }

    @Test
    fun categoriesOpenTheirFeedOrLandingPage() {
        val main = open(R.id.btm_categories)
        val categories = main.findViewById<RecyclerView>(ViewIds.rvCategories)
        // Four rows are laid out only because the tall-screen qualifier leaves room for all of
        // them.
        waitUntil { categories.childCount == 4 }
        assertEquals(listOf("Wellness", "Jídlo", "Cestování", "Pro rodiny"), texts(categories))
        (0 until 4).forEach { assertNotNull(categories.getChildAt(it).findViewById<ImageView>(ViewIds.imgCategory).drawable) }

        // a category shows its subcategories under the row of all its deals (or of its landing page), which opens its screen
        val subcategories = main.findViewById<RecyclerView>(ViewIds.rvSubcategories)
        // Each triple holds the category name, the string expected in the first subcategory row,
        // and the activity that row should open.
        listOf(Triple("Wellness", AppStrings.categories_all_discounts, CategoryFeedActivity::class.java),
            Triple("Cestování", AppStrings.category_travel_title, CategoryTravelActivity::class.java),
            Triple("Pro rodiny", AppStrings.category_family_label, CategoryFamilyActivity::class.java)).forEach { (name, title, screen) ->
            val position = (categories.adapter as CategoryAdapter).items.indexOfFirst { it.name == name }
            categories.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // The wait ends only when row 0 shows exactly the expected title, since the
            // subcategory list refreshes after the click; clicking earlier would open the previous
            // category's screen.
            AndroidHost.await { subcategories.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { texts(it) == listOf(main.getString(title)) } }.performClick()
            val started = AndroidHost.await { AndroidHost.nextStarted() }
            assertEquals(screen.name, started.component!!.className)
            // Only the deals feed is started and checked further; the other two screens are
            // checked by class alone.
            if (screen == CategoryFeedActivity::class.java) {
                assertTrue("Masáže" in texts(subcategories))
                val feed = AndroidHost.start(started)
                waitUntil { shows(feed, "Hodinová masáž zad", "Masážní olej Relax") }
            }
        }
    }

    // DateWrapper's clock is Robolectric's (its package instrumented), set to a day of Advent
    @Test
    @Config(instrumentedPackages = ["cz.zalvidor.utils.wrappers"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // text is measured as on a device (the profile's initials avatar)
    fun adventTileOfTheProfileOpensTheAdventCalendar() {
        // The Robolectric clock is set before open, so the dashboard sees that day from its start.
        SystemClock.setCurrentTimeMillis(DateTime(2024, 12, 5, 10, 0).millis)
        val main = open(R.id.btm_dashboard)
        // The tile is added asynchronously, so it is awaited until findViewById finds it.
        val tile = AndroidHost.await { main.findViewById<View>(R.id.davValvaTro) }
        waitUntil { main.getString(R.string.dashboard_action_advent_calendar) in texts(tile) }

        tile.performClick()
        // The click only records the intent, so the check is on its target class.
        assertEquals(AdventCalendarActivity::class.java.name, AndroidHost.nextStarted()!!.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the profile's initials avatar
    fun dashboardTileStillOpensItsScreenAfterAnotherTab() {
        val main = open(R.id.btm_dashboard)
        // The dashboard's tiles must exist before switching tabs.
        AndroidHost.await { main.findViewById<View>(R.id.davCredits) }
        main.bottomNavigationView.selectedItemId = R.id.btm_inspiration
        // settle runs the pending tab change before switching back.
        AndroidHost.settle()
        main.bottomNavigationView.selectedItemId = R.id.btm_dashboard
        AndroidHost.settle()

        // The view is looked up again after returning to the tab instead of reusing the one found
        // earlier.
        main.findViewById<View>(R.id.davCredits).performClick()
        assertEquals(CreditsActivity::class.java.name, AndroidHost.nextStarted()?.component?.className)
    }
}
