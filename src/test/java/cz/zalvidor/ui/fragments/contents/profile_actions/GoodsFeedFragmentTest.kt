/*
 * opens VouchersFeedActivity on its goods type for a signed-in user and waits until the single
 * delivery row is laid out. It checks the row's title and its en-route step. The row is then taken
 * over through the confirm dialog, after which the list empties and the server keeps the delivery
 * accepted.
 */
package cz.zalvidor.ui.fragments.contents.profile_actions

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.ui.activities.contents.dashboard_actions.VouchersFeedActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

// the dashboard's goods tile against the shop server stand-in: the goods on their way are listed by their delivery
// with the step it reached; a delivery taken over leaves the list and the stand-in keeps it accepted
@RunWith(RobolectricTestRunner::class)
class GoodsFeedFragmentTest {

    @get:Rule
    val server = ShopServerRule()

    @Test
    fun theGoodsTileListsTheDeliveriesWithTheirStep() {
        server.signIn()
        val app = RuntimeEnvironment.getApplication()
        // the GOODS type picks the goods feed rather than the voucher feeds
        val feed = AndroidHost.start(Intent(app, VouchersFeedActivity::class.java).putExtra(VouchersFeedActivity.ARG_VOUCHER_TYPE, VoucherType.GOODS))
        val list = feed.findViewById<RecyclerView>(R.id.rvFeed)
        // both counts are needed, the adapter's for the data and childCount for a bound row to
        // read
        AndroidHost.waitUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("Balík do ruky", row.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals(app.getString(R.string.voucher_goods_status_en_route), row.findViewById<TextView>(R.id.txtContent).text.toString())

        // tapping the row asks for a confirmation, and settling lets that dialog show
        row.performClick()
        AndroidHost.settle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // an accepted delivery leaves the feed, so the adapter drops to 0 items
        AndroidHost.waitUntil { list.adapter!!.itemCount == 0 }
        val voucher = server.store.list("vouchers").first { it.get("hash").asString == "V9004D" }
        // the acceptance is the last entry of the voucher's statusLogs on the server
        assertEquals("accepted-by-customer", voucher.getAsJsonObject("goods3rdDelivery").getAsJsonArray("statusLogs").last().asJsonObject.get("status").asString)
    }
}
