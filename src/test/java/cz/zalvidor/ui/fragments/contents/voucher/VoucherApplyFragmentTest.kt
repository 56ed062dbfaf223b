/*
 * applies voucher V9001A at a premise through VoucherApplyActivity against ShopServerRule's
 * server, reached either from the detail's premise dialog or from an intent built by hand. Before
 * each test the user is signed in, and the vouchers worker's first emission is awaited so that the
 * voucher is stored in the app. Results are read from the success container or the message text.
 * The server's usedTime shows whether the apply was kept.
 */
package cz.zalvidor.ui.fragments.contents.voucher

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.services.workers.VouchersWorker
import cz.zalvidor.ui.activities.contents.voucher.VoucherApplyActivity
import cz.zalvidor.ui.activities.contents.voucher.VoucherDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

// the voucher of the signed-in user is applied at a premise against the shop server stand-in, in the screen the voucher
// detail starts: at one of its premises it is applied and the server keeps it used, at another premise it is refused
@RunWith(RobolectricTestRunner::class)
class VoucherApplyFragmentTest {

    /**
     * cast to App for the detail's createIntent
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    @Before
    fun setUp() {
        server.signIn()
        // blockingFirst waits until the vouchers feed has stored its vouchers in the app
        VouchersWorker.getWorkerObservable().blockingFirst()
    }

    @Test
    fun voucherAppliedAtAPremiseOfTheDetailShowsItUsedAndTheServerKeepsIt() {
        val detail = AndroidHost.start(VoucherDetailActivity.createIntent(app, "V9001A"))
        // isShown also needs every parent to be visible, so this waits until the use button is on
        // screen
        AndroidHost.waitUntil { detail.findViewById<View>(R.id.btnQrUseVoucher).isShown }
        detail.findViewById<View>(R.id.btnQrUseVoucher).performClick()
        // settling lets the premises dialog show before it is read
        AndroidHost.settle()
        // the premises of the voucher's variant; the first one is chosen
        val premises = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // the voucher's variant has two premises
        assertEquals(2, premises.adapter!!.itemCount)
        // the view holder exists only for a row that has been laid out, and position 0 is the
        // first premise
        premises.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AndroidHost.settle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        // the dialog's positive button starts the apply screen, and its intent is taken here
        val intent = AndroidHost.nextStarted()!!
        assertEquals(VoucherApplyActivity::class.java.name, intent.component!!.className)
        // the first premise carries id 21, with 0 as the default when the extra is missing
        assertEquals(21L, intent.getLongExtra(VoucherApplyActivity.ARG_PREMISE_ID, 0))
        val apply = AndroidHost.start(intent)
        val success = apply.findViewById<View>(R.id.containerSuccess)
        // the success container shows only after the server accepted the apply; shown describes
        // the screen while waiting
        AndroidHost.waitUntil({ shown(apply) }) { success.visibility == View.VISIBLE }

        // the apply screen's title switches to the used title
        assertEquals(app.getString(R.string.voucher_detail_used_title), apply.title)
        assertEquals("4821-1177", apply.findViewById<TextView>(R.id.txtCode).text.toString())
        // the server stores a usedTime once the voucher is applied
        assertNotNull(usedTime())
    }

    @Test
    fun voucherAtAPremiseOfAnotherOfferIsRefused() {
        // premise 22 is not one of the voucher's premises, so the server refuses the apply
        val intent = android.content.Intent(app, VoucherApplyActivity::class.java)
            .putExtra(VoucherApplyActivity.ARG_VOUCHER_HASH, "V9001A").putExtra(VoucherApplyActivity.ARG_PREMISE_ID, 22L)
        val apply = AndroidHost.start(intent)
        val message = apply.findViewById<TextView>(R.id.txtMessage)
        AndroidHost.waitUntil({ shown(apply) }) { message.visibility == View.VISIBLE }

        assertEquals(app.getString(R.string.error_status_code_voucher_not_applicable), message.text.toString())
        // a refused apply leaves usedTime unset
        assertNull(usedTime())
    }

    // applied again from the same phone (its session): the already-applied state, not another device's refusal
    @Test
    fun voucherAppliedAgainFromTheSamePhoneShowsItAlreadyApplied() {
        val intent = android.content.Intent(app, VoucherApplyActivity::class.java)
            .putExtra(VoucherApplyActivity.ARG_VOUCHER_HASH, "V9001A").putExtra(VoucherApplyActivity.ARG_PREMISE_ID, 21L)
        // the first start applies the voucher at premise 21 and waits for success
        val first = AndroidHost.start(intent)
        AndroidHost.waitUntil({ shown(first) }) { first.findViewById<View>(R.id.containerSuccess).visibility == View.VISIBLE }

        // the same intent is sent again, so the same session asks a second time
        val again = AndroidHost.start(intent)
        val message = again.findViewById<TextView>(R.id.txtMessage)
        AndroidHost.waitUntil({ shown(again) }) { message.visibility == View.VISIBLE }
        // the second attempt shows the already-applied text rather than an error
        assertEquals(app.getString(R.string.voucher_apply_info_already_applied), message.text.toString())
    }

    /**
     * a description of the message and the code, used only while waiting for a state
     */
    private fun shown(activity: Activity) = "message: " + activity.findViewById<TextView>(R.id.txtMessage).text +
        ", code: " + activity.findViewById<TextView>(R.id.txtCode).text

    /**
     * the safe call gives null when the stored voucher has no usedTime
     */
    private fun usedTime() = server.store.list("vouchers").first { it.get("hash").asString == "V9001A" }.get("usedTime")?.asString
}
