package cz.zalvidor.services

import android.app.Notification
import android.app.NotificationManager
import app.util.DocumentDownloader
import app.util.FileStorage
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// the receipt of a paid order is downloaded as the app asks for it (DocumentDownloader): FileDownloadService saves the
// PDF the shop server stand-in makes and tells with its notification that it is downloaded
@RunWith(RobolectricTestRunner::class)
class FileDownloadServiceTest {

    /**
     * This getter reads the current test's application on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    @Before
    fun setUp() {
        // Every test here starts signed in as the default user.
        server.signIn()
    }

    @Test
    fun receiptPdfIsDownloadedAndItsNotificationTellsSo() {
        // order 9001 of the example user, its receipt from partner 11
        DocumentDownloader.downloadReceipt(app, 9001, 11)
        // Robolectric records a started service without running it, so the intent is taken from
        // the record.
        val intent = shadowOf(app).nextStartedService
        assertEquals(FileDownloadService::class.java.name, intent.component!!.className)

        // This creates the service and calls onStartCommand with flags 0 and start id 1, as the
        // system would.
        Robolectric.buildService(FileDownloadService::class.java, intent).create().startCommand(0, 1)
        val filename = app.getString(R.string.file_download_receipt_filename, "9001", "11")
        val manager = app.getSystemService(NotificationManager::class.java)
        val finished = app.getString(R.string.file_download_finished)
        // The lookup is repeated until a notification with the finished title exists. The first
        // lambda gives the message used if none appears.
        val notification = AndroidHost.await({ "no notification" }) {
            shadowOf(manager).allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == finished }
        }

        assertEquals(filename, notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        val file = FileStorage.findCachedFile(app, filename)
        assertNotNull(file)
        // ISO_8859_1 maps each byte to one character, so the binary PDF reads without decoding
        // errors.
        assertTrue(file!!.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        assertTrue(file.readText(Charsets.ISO_8859_1).contains("Receipt of order 9001 from Relax centrum"))
    }
}
