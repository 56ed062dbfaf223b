/*
 * Follows an order from the orders feed into its detail and through a receipt download.
 * ShopServerRule is the backend, and an activity that views PDFs is registered in Robolectric's
 * package manager. Tapping the partner row of the detail starts FileDownloadService, which the
 * test then runs itself. The app is expected to open the saved file through a chooser that wraps a
 * PDF view intent.
 */
package cz.zalvidor.ui.activities.contents.order

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.util.FileStorage
import cz.zalvidor.AndroidHost
import cz.zalvidor.AndroidHost.texts
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.services.FileDownloadService
import cz.zalvidor.ui.activities.contents.dashboard_actions.OrderFeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// an order's documents as the orders feed opens its detail, against the shop server stand-in, on a phone with a PDF viewer
@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {

    /**
     * A getter, read anew on each use; the cast holds only while the test application is App.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    // an app of the phone: its activity takes the intents of the filter
    private fun install(component: ComponentName, filter: IntentFilter) = shadowOf(app.packageManager).run {
        addActivityIfNotPresent(component)
        // CATEGORY_DEFAULT is added because implicit activity intents resolve only to filters that
        // declare it.
        addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun receiptOfAPartnerIsDownloadedAndOpened() {
        // Registers an activity for viewing application/pdf, so a view intent for the receipt has
        // a target to resolve to.
        install(ComponentName("cz.example.pdf", "cz.example.pdf.ViewerActivity"), IntentFilter(Intent.ACTION_VIEW).apply { addDataType("application/pdf") })
        server.signIn()
        val feed = AndroidHost.start(Intent(app, OrderFeedActivity::class.java))
        val title = app.getString(R.string.order_detail_title, "9001")
        // The feed row is found by the formatted detail title for order 9001, once the list has
        // loaded.
        AndroidHost.waitUntil { title in texts(feed) }
        AndroidHost.tap(feed, title)
        val detail = AndroidHost.start(AndroidHost.nextStarted()!!)
        AndroidHost.waitUntil { "Relax centrum" in texts(detail) }

        AndroidHost.tap(detail, "Relax centrum")
        // Takes started services one by one until FileDownloadService's intent comes up, skipping
        // any others. If none matches, the sequence ends and first throws.
        val download = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == FileDownloadService::class.java.name }
        // Robolectric does not run started services, so the service is created here and handed the
        // intent with start id 1.
        Robolectric.buildService(FileDownloadService::class.java, download).create().startCommand(0, 1)
        // Waits until the app starts an activity, which has to be the chooser.
        val chooser = AndroidHost.await({ "no PDF opened" }) { AndroidHost.nextStarted() }

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The wrapped intent is the one the chooser offers, and its type is what the registered
        // viewer matches.
        val pdf = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", pdf.type)
        // the stand-in's receipt, kept where the app keeps downloaded files
        val file = FileStorage.findCachedFile(app, app.getString(R.string.file_download_receipt_filename, "9001", "11"))!!
        // The view intent's data points at the cached file itself, compared by its last path
        // segment.
        assertEquals(file.name, pdf.data!!.lastPathSegment)
        // The file is read as ISO-8859-1 so that each byte maps to one char, and the body has to
        // contain the order and partner text.
        assertTrue(file.readText(Charsets.ISO_8859_1).contains("Receipt of order 9001 from Relax centrum"))
    }
}
