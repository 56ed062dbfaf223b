package cz.zalvidor.ui.activities.contents.filters

import android.app.Activity
import android.widget.Button
import android.widget.Spinner
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.domain.models.filters.ui.range.RangeValueItemWrapper
import cz.zalvidor.ui.activities.contents.feed_products.CategoryFeedActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// a category feed narrowed by a price range against the shop server stand-in: the feed's filter screen offers the
// price filter's thresholds, and the range picked there leaves in the feed only the products whose price lies in it
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class FeedFilterActivityTest {

    @get:Rule
    val server = ShopServerRule()

    private val massage = "Hodinová masáž zad"
    private val stones = "Masáž lávovými kameny"
    private val oil = "Masážní olej Relax"

    // picks the threshold [value] in [spinner] as the user does
    private fun pick(activity: Activity, spinner: Int, value: Double) {
        val view = activity.findViewById<Spinner>(spinner)
        // Matches by the threshold's value, not its position. If the value is not offered, first
        // throws NoSuchElementException.
        view.setSelection((0 until view.count).first { (view.getItemAtPosition(it) as RangeValueItemWrapper).value == value })
        AndroidHost.settle()
    }

    @Test
    fun priceRangeAppliedToTheCategoryFeedChangesItsRows() {
        server.signIn()
        // The qualifiers give a tall screen, so all the feed rows are laid out together and their
        // texts can be found.
        val feed = AndroidHost.start(CategoryFeedActivity.createIntent(RuntimeEnvironment.getApplication(), 1L, "Wellness", arrayListOf()))
        AndroidHost.waitUntil({ "feed shows ${AndroidHost.texts(feed)}" }) { AndroidHost.texts(feed).containsAll(listOf(massage, stones, oil)) }

        shadowOf(feed).clickMenuItem(R.id.menu_filter)
        // The filter screen's intent is kept, because the result goes back to the feed with this
        // same intent.
        val request = AndroidHost.nextStarted()!!
        val filters = AndroidHost.start(request)
        pick(filters, R.id.spnRangeMin, 300.0)
        pick(filters, R.id.spnRangeMax, 600.0)
        filters.findViewById<Button>(R.id.btnSubmit).performClick()
        // The result is not delivered between the activities here. The feed gets the filter
        // screen's own result intent, as it would from the system.
        shadowOf(feed).receiveResult(request, Activity.RESULT_OK, shadowOf(filters).resultIntent)

        // Waits for both checks, because the old rows can still show for a while: the massage must
        // stay and the stones must go.
        val rows = AndroidHost.await({ "feed shows ${AndroidHost.texts(feed)}" }) {
            AndroidHost.texts(feed).takeIf { massage in it && stones !in it }
        }
        // The oil is checked only once the list has surely been filtered. In the wait, a failure
        // would only show as a timeout.
        assertFalse(rows.toString(), oil in rows)
    }
}
