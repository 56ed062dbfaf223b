/*
 * drives the voucher rating screen against the ShopServerRule server, filling stars, a positive
 * text and the recommend choice through fill. Before the screen opens, fill waits for the vouchers
 * worker so that the voucher is already stored in the app. A good submit closes the screen, shows
 * a thank-you toast, and stores the rating on the voucher and on the product. A refusal or a
 * missing field leaves a snackbar and stores nothing.
 */
package cz.zalvidor.ui.activities.contents.voucher

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.services.workers.VouchersWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

// the rating of a voucher (as the used vouchers' feed, the detail and the rating push open it) against the shop server
// stand-in: a used voucher's rating is stored with its texts, one the server doesn't allow to rate shows why
@RunWith(RobolectricTestRunner::class)
class VoucherRatingActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val server = ShopServerRule()

    @Test
    fun aUsedVoucherIsRatedAndThanked() {
        // V9002B is the used voucher that the server lets the user rate
        val rating = fill("V9002B", stars = 4, positive = "Výborné jídlo", recommend = R.id.rbRecommendYes)
        rating.findViewById<TextView>(R.id.btnSubmit).performClick()
        // the screen finishes only after a successful reply, so finishing marks the end of the
        // request
        AndroidHost.waitUntil { rating.isFinishing }

        assertEquals(app.getString(R.string.detail_rating_success), ShadowToast.getTextOfLatestToast())
        assertEquals(4, stored("V9002B").get("rating").asInt)
        // the full rating is kept on product 102's _ratings list, and the newest entry is the last
        // one
        val kept = server.store.product(102).getAsJsonArray("_ratings").last().asJsonObject
        assertEquals("Výborné jídlo", kept.get("positiveText").asString)
        assertTrue(kept.get("recommend").asBoolean)
        // the analytics call is checked through the log of the DebugLogTracker tag, matching by
        // prefix because the rest of the event is not compared
        assertTrue(ShadowLog.getLogsForTag("DebugLogTracker").any { it.msg.startsWith("rate RateEvent(id=102, name=Degustační menu pro dva, rating=4") })
    }

    @Test
    fun aVoucherNotToBeRatedShowsWhy() {
        // V9003C is refused by the server, so the refusal's snackbar is what the test waits for
        val rating = fill("V9003C", stars = 2, positive = "", recommend = R.id.rbRecommendNo)
        rating.findViewById<TextView>(R.id.btnSubmit).performClick()
        AndroidHost.waitUntil { snackbar(rating) != null }

        assertEquals(app.getString(R.string.error_status_code_voucher_rating_not_allowed), snackbar(rating))
        // a refused rating keeps the screen open and leaves the stored voucher without a rating
        assertFalse(rating.isFinishing)
        assertNull(stored("V9003C").get("rating"))
    }

    @Test
    fun aRatingWithoutStarsOrRecommendationIsNotSent() {
        // zero stars is caught in the app, so a settle is enough and no server round trip is
        // awaited
        val noStars = fill("V9002B", stars = 0, positive = "", recommend = R.id.rbRecommendYes)
        noStars.findViewById<TextView>(R.id.btnSubmit).performClick()
        AndroidHost.settle()
        assertEquals(app.getString(R.string.voucher_rating_error_no_rating), snackbar(noStars))

        // a null recommend leaves both radio buttons unchecked
        val noRecommendation = fill("V9002B", stars = 5, positive = "", recommend = null)
        noRecommendation.findViewById<TextView>(R.id.btnSubmit).performClick()
        AndroidHost.settle()
        assertEquals(app.getString(R.string.voucher_rating_error_recommend_undefined), snackbar(noRecommendation))
        // neither of the incomplete attempts may reach the server
        assertNull(stored("V9002B").get("rating"))
    }

    // the rating of a voucher the vouchers feed stored
    private fun fill(hash: String, stars: Int, positive: String, recommend: Int?): Activity {
        server.signIn()
        // blockingFirst waits for the worker's first emission, so the voucher is stored locally
        // before the rating looks it up by hash
        VouchersWorker.getWorkerObservable().blockingFirst()
        val rating = AndroidHost.start(VoucherRatingActivity.createIntent(app, hash))
        // RatingBar takes a float, so 4 becomes 4.0f
        rating.findViewById<RatingBar>(R.id.ratingBar).rating = stars.toFloat()
        rating.findViewById<EditText>(R.id.txtRatingPositive).setText(positive)
        recommend?.let { rating.findViewById<RadioButton>(it).isChecked = true }
        return rating
    }

    /**
     * returns null when no snackbar is shown, because its text view is looked up as nullable
     */
    private fun snackbar(activity: Activity) =
        activity.findViewById<TextView?>(R.id.snackbar_text)?.text?.toString()

    private fun stored(hash: String) = server.store.list("vouchers").first { it.get("hash").asString == hash }
}
