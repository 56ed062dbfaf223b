/*
 * drives the voucher detail screen in Robolectric against the ShopServerRule server and checks
 * both the screen and the server's stored voucher or user after each action. Every test calls
 * open, which signs in first and then starts the screen, so the detail fetches its voucher over
 * the API. Waits poll AndroidHost until a view or a stored field changes, because the server's
 * replies arrive asynchronously. Confirmation dialogs go through clickDialog, which settles the UI
 * before it presses a MaterialDialog button.
 */
package cz.zalvidor.ui.activities.contents.voucher

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonObject
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

// the voucher detail of the signed-in user's vouchers (as the feed, a push or a deep link opens it) against the shop
// server stand-in: each action the screen offers is sent to the stand-in, which changes the stored voucher
@RunWith(RobolectricTestRunner::class)
class VoucherDetailActivityTest {

    /**
     * a getter, so each use reads the current Robolectric application
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val server = ShopServerRule()

    @Test
    fun anExpiredVoucherIsRefundedAsCredits() {
        val detail = open("V9003C")
        val refund = detail.findViewById<View>(R.id.btnRefund)
        // the refund button only appears once the voucher has loaded, so the test waits for it
        // before reading the state text; the first lambda only builds a description of the screen,
        // which here is the refund text
        AndroidHost.waitUntil({ text(detail, R.id.txtRefundation) }) { refund.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.voucher_detail_expired_text), text(detail, R.id.txtState))

        refund.performClick()
        // the state text turns to refunded only after the server has answered the refund
        AndroidHost.waitUntil({ text(detail, R.id.txtState) }) { text(detail, R.id.txtState) == app.getString(R.string.voucher_detail_refunded_text) }
        // the user's stored credits must equal the sum of the two numbers, 1290 in all, read back
        // from the server's users table
        assertEquals(300 + 990, server.store.find("users", 1)!!.get("creditsCount").asInt)
        // the refund must also stop being offered, so a second refund cannot be sent
        AndroidHost.waitUntil({ "the refund is still offered" }) { refund.visibility == View.GONE }
    }

    @Test
    fun aUsedVoucherShowsWhyItIsNotRefunded() {
        val detail = open("V9002B")
        // the reason comes from the server's voucher data, so it is compared as the literal text
        // and not as a string resource
        AndroidHost.waitUntil({ text(detail, R.id.txtRefundation) }) { text(detail, R.id.txtRefundation) == "Voucher je použitý." }
        assertEquals(app.getString(R.string.voucher_detail_used_title), text(detail, R.id.txtState))
        // a used voucher offers rating instead of a refund
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnRefund).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnRating).visibility)
    }

    @Test
    fun theMenuHidesAndRevealsTheVoucher() {
        val detail = open("V9001A")
        // the hide action lives in the voucher menu, so the menu has to be opened before its
        // button exists
        detail.findViewById<View>(R.id.btnVoucherMenu).performClick()
        detail.findViewById<View>(R.id.btnHideVoucher).performClick()
        clickDialog(WhichButton.POSITIVE)
        // the server's stored flag is checked before the screen, which proves the hide reached the
        // server
        AndroidHost.waitUntil { stored("V9001A").get("isHidden").asBoolean }
        // the hidden marker only shows after the reply, so it is waited for separately
        AndroidHost.waitUntil { detail.findViewById<View>(R.id.txtHiddenVoucher).visibility == View.VISIBLE }

        // revealing asks nothing
        assertEquals(app.getString(R.string.voucher_detail_contains_menu_reveal_voucher), text(detail, R.id.btnHideVoucher))
        // with no dialog this time, the click alone has to clear the server's flag
        detail.findViewById<View>(R.id.btnHideVoucher).performClick()
        AndroidHost.waitUntil { !stored("V9001A").get("isHidden").asBoolean }
    }

    @Test
    fun theMenuMarksTheVoucherAsAGiftAndBack() {
        val detail = open("V9001A")
        detail.findViewById<View>(R.id.btnVoucherMenu).performClick()
        detail.findViewById<View>(R.id.btnMarkAsGift).performClick()
        AndroidHost.waitUntil { stored("V9001A").get("isGift").asBoolean }
        // the menu item's label flips to the remove-gift text once the server has confirmed
        AndroidHost.waitUntil { text(detail, R.id.btnMarkAsGift) == app.getString(R.string.voucher_detail_contains_menu_remove_mark_sa_gift) }

        detail.findViewById<View>(R.id.btnMarkAsGift).performClick()
        AndroidHost.waitUntil { !stored("V9001A").get("isGift").asBoolean }
    }

    @Test
    fun aGoodsVoucherShowsItsDeliveryStepsAndIsTakenOver() {
        val detail = open("V9004D")
        val delivery = detail.findViewById<RecyclerView>(R.id.rvDelivery)
        val steps = detail.findViewById<RecyclerView>(R.id.rvStatusLog)
        // childCount counts laid-out rows only, so this waits until the delivery row has actually
        // been bound
        AndroidHost.waitUntil { delivery.childCount == 1 }
        assertEquals("Balík do ruky", delivery.getChildAt(0).findViewById<TextView>(R.id.txtTitle).text.toString())
        // the goods voucher starts with two status-log steps
        assertEquals(2, steps.adapter!!.itemCount)

        detail.findViewById<View>(R.id.btnGoodsMarkAsDelivered).performClick()
        clickDialog(WhichButton.POSITIVE)
        // taking the goods over adds a third step to the status log, 2 → 3
        AndroidHost.waitUntil({ text(detail, R.id.txtState) }) { steps.adapter!!.itemCount == 3 }
        // the server appends the acceptance as the last entry of goods3rdDelivery.statusLogs
        assertEquals("accepted-by-customer", stored("V9004D").getAsJsonObject("goods3rdDelivery").getAsJsonArray("statusLogs")
            .last().asJsonObject.get("status").asString)
        assertEquals(app.getString(R.string.voucher_detail_used_title), text(detail, R.id.txtState))
        // once the goods are taken over, the delivered button is hidden
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnGoodsMarkAsDelivered).visibility)
    }

    @Test
    fun theCodeOpensLargeInTheQrScreen() {
        val detail = open("V9001A")
        // the code is waited for because the enlarge link is only useful after the voucher has
        // loaded
        AndroidHost.waitUntil { text(detail, R.id.txtCode) == "4821-1177" }
        detail.findViewById<View>(R.id.txtQrEnlarge).performClick()

        // nextStarted gives the intent the detail sent, and the test starts that intent itself to
        // reach the QR screen
        val qr = AndroidHost.start(AndroidHost.nextStarted()!!)
        assertEquals(QRActivity::class.java, qr.javaClass)
        assertEquals("4821-1177", text(qr, R.id.txtCode))
        // the expected QR text here is the hash, a dash, and the code's digits without their own
        // dash
        assertEquals("V9001A-48211177", text(qr, R.id.txtQrCode))
    }

    // the detail loads the voucher from the API itself
    private fun open(hash: String): Activity {
        // signing in has to happen before the start, because the detail loads the voucher with the
        // user's session
        server.signIn()
        return AndroidHost.start(VoucherDetailActivity.createIntent(app, hash))
    }

    /**
     * first throws when no stored voucher has that hash, so a wrong hash fails the test at once
     */
    private fun stored(hash: String): JsonObject = server.store.list("vouchers").first { it.get("hash").asString == hash }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun clickDialog(button: WhichButton) {
        // settling lets the dialog show before the latest dialog is looked up
        AndroidHost.settle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(button).performClick()
        // the positive click must also dismiss the dialog
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
