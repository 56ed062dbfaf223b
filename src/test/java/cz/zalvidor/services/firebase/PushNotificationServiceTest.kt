package cz.zalvidor.services.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import cz.zalvidor.AndroidHost
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.push.PushGroup
import cz.zalvidor.ui.activities.contents.voucher.VoucherDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// a received voucher push (the data FCM hands to the service) is shown as its notification, which opens the voucher
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Lazy, so it is built on first use, once per test, after that test's application is up.
     */
    private val service by lazy { Robolectric.buildService(PushNotificationService::class.java).create().get() }

    // a voucher push as FCM delivers it: its id, group, text and the voucher's hash
    private fun receiveVoucherPush(id: Int, hash: String) = service.onMessageReceived(RemoteMessage(Bundle().apply {
        putString("t", "voucher")
        // This must parse as an Int. It is the notification id looked up below (42, 43).
        putString("i", id.toString())
        // "promo" puts the notification on the PushGroup.PROMO channel checked below.
        putString("g", "promo")
        putString("n", "Váš voucher na masáž čeká")
        putString("v", hash)
    }))

    private fun notification(id: Int) = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    // the user taps the notification: Android starts the activity of its content intent (if the manifest declares it)
    private fun open(notification: Notification): Intent {
        // Called before every send, since one test opens two notifications.
        AndroidHost.prepare()
        notification.contentIntent.send()
        // A content intent that starts no activity fails here on !!.
        return AndroidHost.nextStarted()!!
    }

    @Test
    fun voucherPushShowsItsNotificationOpeningTheVoucher() {
        receiveVoucherPush(42, "V9001A")

        val notification = notification(42)
        assertNotNull(notification)
        assertEquals("Váš voucher na masáž čeká", notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString())
        assertEquals(PushGroup.PROMO.toString(), notification.channelId)
        val opened = open(notification)
        assertEquals(VoucherDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("V9001A", opened.getStringExtra("ARG_VOUCHER"))
    }

    // two pushes shown at once: each notification keeps its own voucher (one request code for both replaced the first's extras)
    @Test
    fun twoVoucherPushesOpenEachItsOwnVoucher() {
        receiveVoucherPush(42, "V9001A")
        // A distinct id, so this notification does not replace the first one.
        receiveVoucherPush(43, "V9002B")

        assertEquals("V9001A", open(notification(42)).getStringExtra("ARG_VOUCHER"))
        assertEquals("V9002B", open(notification(43)).getStringExtra("ARG_VOUCHER"))
    }
}
