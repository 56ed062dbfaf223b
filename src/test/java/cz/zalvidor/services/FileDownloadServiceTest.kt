package cz.zalvidor.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.util.AccountUtils
import app.util.DocumentDownloader
import app.util.FileStorage
import cz.zalvidor.R
import cz.zalvidor.app.App
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.interactors.IApiInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer

// the receipt of a paid order is downloaded as the app asks for it (DocumentDownloader): FileDownloadService saves the
// PDF the shop server stand-in makes and tells with its notification that it is downloaded
@RunWith(RobolectricTestRunner::class)
class FileDownloadServiceTest {

    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        app.getSharedPreferences("zalvidor_sp_debug", Context.MODE_PRIVATE).edit().putString("PREF_API_ENDPOINT", server.url).commit()
        val login = app.get<IApiInteractor>().loginCredentials(LoginCredentialsRequest("jana@example.cz", "heslo123")).blockingFirst().body.data
        app.get<AccountUtils>().onLoggedIn(login.authenticationInfo!!.accessToken, login.userInfo!!)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun receiptPdfIsDownloadedAndItsNotificationTellsSo() {
        // order 9001 of the example user, its receipt from partner 11
        DocumentDownloader.downloadReceipt(app, 9001, 11)
        val intent = shadowOf(app).nextStartedService
        assertEquals(FileDownloadService::class.java.name, intent.component!!.className)

        Robolectric.buildService(FileDownloadService::class.java, intent).create().startCommand(0, 1)
        val filename = app.getString(R.string.file_download_receipt_filename, "9001", "11")
        val manager = app.getSystemService(NotificationManager::class.java)
        val finished = app.getString(R.string.file_download_finished)
        var notification: Notification? = null
        repeat(100) {
            if (notification == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                notification = shadowOf(manager).allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == finished }
            }
        }

        assertNotNull(notification)
        assertEquals(filename, notification!!.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        val file = FileStorage.findCachedFile(app, filename)
        assertNotNull(file)
        assertTrue(file!!.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        assertTrue(file.readText(Charsets.ISO_8859_1).contains("Receipt of order 9001 from Relax centrum"))
    }
}
