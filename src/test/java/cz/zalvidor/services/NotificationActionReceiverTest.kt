/*
 * Drives NotificationActionReceiver by sending its save broadcast directly, with a notification
 * already posted under id 7 and the user signed in on ShopServerRule's server. In the accepted
 * case, the product joins the user's favourites on the server, a toast appears and the
 * notification is gone. In the refused case, the notification is still removed, but there is no
 * toast and the favourites are unchanged. Both cases read the result from user record 1 in the
 * server store.
 */
package cz.zalvidor.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import cz.zalvidor.AndroidHost.settle
import cz.zalvidor.AndroidHost.waitUntil
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.longs

// the save button of the nearby deal's notification (ProductNearbyNotification) sends its broadcast to the receiver
@RunWith(RobolectricTestRunner::class)
class NotificationActionReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @get:Rule
    val server = ShopServerRule()

    @Before
    fun setUp() {
        server.signIn()
        // The id 7 must match the ARG_NOTIFICATION_ID that tapSave sends, or the receiver would
        // have nothing to cancel.
        app.getSystemService(NotificationManager::class.java).notify(7, Notification.Builder(app, "nearby").build())
    }

    private fun tapSave(productId: Long) = app.sendBroadcast(Intent(app, NotificationActionReceiver::class.java)
        .setAction(NotificationActionReceiver.ACTION_SAVE_PRODUCT)
        .putExtra(NotificationActionReceiver.ARG_PRODUCT_ID, productId)
        .putExtra(NotificationActionReceiver.ARG_NOTIFICATION_ID, 7))

    @Test
    fun savedDealIsAFavouriteAndTheToastSaysSo() {
        tapSave(102)

        // The toast appears only after the server call answers, so the test waits for it before
        // comparing its text.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.favourite_from_notification), ShadowToast.getTextOfLatestToast())
        // The user starts with 101 as a favourite, so 102 is expected to be appended after it.
        assertEquals(listOf(101L, 102L), server.store.find("users", 1)!!.longs("_favourites"))
        assertEquals(0, notifications.size())
    }

    @Test
    fun aSaveTheShopRefusesSaysNothingOfFavourites() {
        tapSave(999)

        // There is no toast to wait for in the refused case, so the cancelled notification marks
        // that the receiver ran, and settle lets any work still pending finish before the missing
        // toast is checked.
        waitUntil { notifications.size() == 0 }
        settle()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(101L), server.store.find("users", 1)!!.longs("_favourites"))
    }
}
