package cz.zalvidor.ui.fragments.contents.voucher

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.interactors.db.IDbRoomInteractor
import cz.zalvidor.services.workers.VouchersWorker
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

// the voucher of the signed-in user is applied at a premise against the shop server stand-in: the screen shows it
// applied and the server keeps it used
@RunWith(RobolectricTestRunner::class)
class VoucherApplyFragmentTest {

    // the screen as a host activity of the app shows it (ABaseFragmentActivity with the fragment)
    class HostActivity : ABaseFragmentActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun getContentFragment(): Fragment =
            VoucherApplyFragment.newInstance(intent.getStringExtra("hash")!!, intent.getLongExtra("premise", 0))

        override fun getFragmentTag() = VoucherApplyFragment.tag
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    @Before
    fun setUp() {
        server.signIn()
        VouchersWorker.getWorkerObservable().blockingFirst()
    }

    @Test
    fun voucherAppliedAtAPremiseShowsItUsedAndTheServerKeepsIt() {
        // the vouchers worker kept the user's voucher, as the vouchers feed has it
        val stored = app.get<IDbRoomInteractor>().vouchersDao().getVoucher("V9001A").timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals("4821-1177", stored.code?.humanReadable)

        val intent = Intent(app, HostActivity::class.java).putExtra("hash", "V9001A").putExtra("premise", 21L)
        val activity = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        val success = activity.findViewById<View>(R.id.containerSuccess)
        val shown = { "message: " + activity.findViewById<TextView>(R.id.txtMessage).text + ", code: " + activity.findViewById<TextView>(R.id.txtCode).text }
        AndroidHost.waitUntil(shown) { success.visibility == View.VISIBLE }

        assertEquals(shown(), View.VISIBLE, success.visibility)
        assertEquals(app.getString(R.string.voucher_detail_used_title), activity.title)
        assertEquals("4821-1177", activity.findViewById<TextView>(R.id.txtCode).text.toString())
        assertNotNull(server.store.list("vouchers").first { it.get("hash").asString == "V9001A" }.get("usedTime").asString)
    }
}
