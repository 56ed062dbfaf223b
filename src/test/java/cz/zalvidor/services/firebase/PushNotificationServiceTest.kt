package cz.zalvidor.services.firebase

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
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

    @Test
    fun voucherPushShowsItsNotificationOpeningTheVoucher() {
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        val data = Bundle().apply {
            putString("t", "voucher")
            putString("i", "42")
            putString("g", "promo")
            putString("n", "Váš voucher na masáž čeká")
            putString("v", "V9001A")
        }

        service.onMessageReceived(RemoteMessage(data))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(42)
        assertNotNull(notification)
        assertEquals("Váš voucher na masáž čeká", notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString())
        assertEquals(PushGroup.PROMO.toString(), notification.channelId)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(VoucherDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("V9001A", opened.getStringExtra("ARG_VOUCHER"))
    }
}
