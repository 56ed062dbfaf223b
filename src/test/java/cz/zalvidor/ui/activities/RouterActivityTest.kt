package cz.zalvidor.ui.activities

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.domain.network.requests.payment.PaymentRequest
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.services.ServiceState
import cz.zalvidor.services.geo.GeoBroadcastReceiver
import cz.zalvidor.services.geo.GeoService
import com.google.android.gms.awareness.Awareness
import com.google.android.gms.awareness.fence.FenceQueryRequest
import com.google.android.gms.awareness.fence.FenceState
import com.sun.net.httpserver.HttpServer
import cz.zalvidor.core.R
import cz.zalvidor.ui.activities.contents.campaign.CampaignDetailActivity
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.activities.contents.detail.QuestionsActivity
import cz.zalvidor.ui.activities.contents.feed_products.TagFeedActivity
import cz.zalvidor.ui.activities.contents.partner.PartnerProfileActivity
import cz.zalvidor.ui.activities.contents.voucher.VoucherDetailActivity
import cz.zalvidor.utils.ui.ModuleDependencies
import cz.zalvidor.ui.fragments.contents.bottom_menu.CategoryFragment
import cz.zalvidor.ui.fragments.contents.bottom_menu.InspirationFeedFragment
import cz.zalvidor.uiLoginOnboarding.activity.GoToLoginActivity
import cz.zalvidor.uiLoginOnboarding.activity.LocationServicesEnableActivity
import cz.zalvidor.uiLoginOnboarding.activity.UpdateForceActivity
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.child
import server.str
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.util.Base64

// the start as Android makes it (the manifest's launcher intent, or a deep link's VIEW intent) against the shop server
// stand-in: RouterActivity and each activity it leads to are started in turn
@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    // the states AppManagerService's jobs ended in, in turn (the download's forced one, then each launch's sync)
    private val syncs = mutableListOf<ServiceState>()

    // starts the intent's activity, then each one the app starts next, until one of the given type
    private fun <T : Activity> follow(first: Intent, type: Class<T>): T {
        var intent: Intent? = first
        // At most six starts: a longer chain, or screens starting each other in a loop, fails with
        // "no <type>" instead of hanging.
        repeat(6) {
            val activity = AndroidHost.start(intent!!)
            // The first intent's own activity counts too.
            if (type.isInstance(activity)) return type.cast(activity)!!
            // the location-services screen waits for the user, who skips it; the downloader waits for its job
            if (activity is LocationServicesEnableActivity) activity.findViewById<View>(R.id.btnSkip).performClick()
            // Returns the state of the job it ran, or null when nothing was queued; states are
            // kept in the order they ended.
            AndroidHost.runEnqueuedWork()?.let { syncs += it }
            // An activity that starts nothing ends the chain, named in the failure.
            intent = AndroidHost.nextStarted() ?: throw AssertionError("${activity.javaClass.simpleName} started nothing")
        }
        throw AssertionError("no ${type.simpleName}")
    }

    /**
     * The manifest's launcher intent, as the home screen sends it.
     */
    private fun launcherIntent() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    // a link of the shop's web as Android hands it to the app: a VIEW intent to the activity that the manifest says takes it
    private fun deepLink(path: String): Intent {
        // setPackage keeps the lookup within the app.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deals.example/$path")).setPackage(app.packageName)
        // Picks the activity whose intent filter takes the link; the test fails if none does.
        val launch = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        // Made explicit so AndroidHost.start starts exactly that activity.
        return link.setClassName(launch.packageName, launch.name)
    }

    @Test
    fun newUserIsSentToLogin() {
        // Not signed in, the launch must reach the login screen within six starts.
        follow(launcherIntent(), GoToLoginActivity::class.java)
    }

    @Test
    fun registeredUserLandsOnTheInspirationTab() {
        server.signIn()
        val main = follow(launcherIntent(), MainActivity::class.java)

        // the launch's sync (not forced: each worker that has work) runs every worker, Firebase's token one too
        assertEquals(listOf(ServiceState.FINISHED_SUCCESSFULLY, ServiceState.FINISHED_SUCCESSFULLY), syncs)
        assertEquals(R.id.btm_inspiration, main.bottomNavigationView.selectedItemId)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(InspirationFeedFragment.TAG))
        // The category tab's fragment is added by tag only once the switch has settled.
        main.bottomNavigationView.selectedItemId = R.id.btm_categories
        AndroidHost.settle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag(CategoryFragment.TAG))
    }

    // a user who wants the nearby notifications and never opened the nearby tab, in Prague at the premise 21: the
    // launch's sync stores the map's deals and categories, and GeoService registers the premises' fences; when the
    // device enters one, play services sends its state to the app's receiver and the notification shows the deal there
    @Test
    fun syncRegistersTheNearbyFencesAndEnteringOnePostsTheNotification() {
        // the deals' images on an image server of this machine, which takes the size the app asks for in the name
        val requested = mutableListOf<String>()
        // Served as the body of every image request, unchanged.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==")
        // Port 0 lets the system pick a free port, read back through images.address.
        val images = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
        // Every path under /img/ is recorded and answered the same way.
        images.createContext("/img/") { requested += it.requestURI.path; it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.write(png); it.close() }
        // The app replaces "--size--" in the name with the size it wants; every product's main
        // image points at this server.
        server.store.list("products").forEach { it.getAsJsonObject("mainImage").addProperty("url", "http://127.0.0.1:${images.address.port}/img/a---size--.png") }
        // Opts user 1 into the nearby notifications group.
        server.store.find("users", 1)!!.getAsJsonObject("_notifications").getAsJsonObject("notificationGroups").addProperty("nearby", true)
        // Granted before the launch, so the sync and GeoService see them from the start.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // A location fix needs a time; the current one keeps it recent.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.0901; longitude = 14.4255; time = System.currentTimeMillis()
        })
        server.signIn()
        follow(launcherIntent(), MainActivity::class.java)
        // GeoService's job (id 1004) runs only when called; this run registers the fences.
        AndroidHost.runEnqueuedWork(GeoService::class.java, 1004)

        // Fence keys are the premises' ids as strings.
        val fences = Awareness.getFenceClient(app).queryFences(FenceQueryRequest.all()).result!!.fenceStateMap.fenceKeys
        assertTrue(fences.toString(), fences.containsAll(listOf("21", "22", "23")))
        // Play services' callback as it would arrive: fence 21 in state TRUE, the device inside
        // it.
        app.sendBroadcast(Intent(app, GeoBroadcastReceiver::class.java).putExtra("fence_key", "21").putExtra("current_state", FenceState.TRUE))
        AndroidHost.settle()
        // The receiver's work is done by GeoService's job, run here again, which posts the
        // notification.
        AndroidHost.runEnqueuedWork(GeoService::class.java, 1004)
        // Filtering by the deals' titles ignores other notifications; single() then demands
        // exactly one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.extras.getString(Notification.EXTRA_TITLE) in listOf("Hodinová masáž zad", "Degustační menu pro dva") }
        // its large icon is the deal's thumbnail, in the size that ThumbnailUrlLoader asks for
        assertNotNull(shown.single().getLargeIcon())
        assertTrue(requested.toString(), "/img/a-80x80-cm@2x.png" in requested)
        // stop(0) closes at once, without waiting for open exchanges.
        images.stop(0)
    }

    @Test
    fun tagDeepLinkOpensTheTagFeed() {
        server.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deals.example/tag/wellness")).setPackage(app.packageName)
        val launch = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        // Built as in deepLink(), from the manifest's filter for the link.
        val feed = follow(link.setClassName(launch.packageName, launch.name), TagFeedActivity::class.java)

        // The path's last segment reaches the feed as its tag ident.
        assertEquals("wellness", feed.intent.getStringExtra("ARG_TAG_IDENT"))
    }

    @Test
    fun unknownDeepLinkOpensTheMainScreenWithTheNotFoundDialog() {
        server.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deals.example/neznama/stranka")).setPackage(app.packageName)
        val launch = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        follow(link.setClassName(launch.packageName, launch.name), MainActivity::class.java)

        val notFound = app.getString(R.string.not_found_screen_dialog_text)
        // All shown dialogs are searched, not just the latest, since the main screen may show
        // others after it.
        assertTrue(ShadowDialog.getShownDialogs().any { notFound in AndroidHost.texts(it.window!!.decorView) })
    }

    @Test
    fun deepLinksOpenTheScreensOfTheirTypes() {
        server.signIn()
        // Each path gets its own VIEW intent and chain; they share one sign-in.
        mapOf<String, Class<*>>(
            "nabidka/hodinova-masaz-101" to DetailProductActivity::class.java,
            "dotazy/101" to QuestionsActivity::class.java,
            "partner/11" to PartnerProfileActivity::class.java,
            "kolotoc-stesti" to ModuleDependencies.ActivityClasses.dashboardActivity,
            "darky" to MainActivity::class.java
        ).forEach { (path, screen) ->
            @Suppress("UNCHECKED_CAST")
            follow(deepLink(path), screen as Class<Activity>)
        }
    }

    // a voucher bought (by the stored card) opens from its link: its detail shows its code
    @Test
    fun boughtVoucherLinkOpensItsDetail() {
        server.signIn()
        // Paid through the app's own API client, so the server creates the order and its voucher.
        val request = PaymentRequest.Builder("link-1", 1011, 1, 0).withRecurringCard(false, MoneyWrapper(BigDecimal("590"))).createPaymentRequest()
        val orderId = app.get<IApiInteractor>().payByRecurringCard(request).blockingFirst().body.data.orderId
        // Found by the order id the payment returned; single fails on none or several.
        val voucher = server.store.list("vouchers").single { it.get("orderId").asLong == orderId }

        // The link carries the voucher's hash, not its id.
        val detail = follow(deepLink("voucher/${voucher.str("hash")}"), VoucherDetailActivity::class.java)
        val code = voucher.child("code")!!.str("humanReadable")
        AndroidHost.waitUntil({ AndroidHost.texts(detail).toString() }) { detail.findViewById<TextView>(R.id.txtCode).text.toString() == code }
    }

    // the store's API moved on: the sign-in's answer asks for the update, so the launch comes to the forced update
    // screen, which stays (GET version answers another version than the app's)
    @Test
    fun launchWithAnotherApiVersionComesToTheForcedUpdate() {
        // An API version other than the app's makes the sign-in's answer ask for the update.
        server.store.root.addProperty("apiVersion", "1.4")
        server.signIn()
        val update = follow(launcherIntent(), UpdateForceActivity::class.java)

        // After settling, the update screen stays open and starts nothing.
        AndroidHost.settle()
        assertFalse(update.isFinishing)
        assertNull(AndroidHost.nextStarted())
    }

    // the campaign's header and the products of its tag, on a screen tall enough for all its rows; a product opens its detail
    @Test
    @Config(qualifiers = "h1600dp")
    fun campaignDeepLinkShowsTheCampaignWithItsProducts() {
        server.signIn()
        val campaign = follow(deepLink("kampan/leto-31"), CampaignDetailActivity::class.java)
        // Returns the texts once a product of the campaign's tag shows; the first lambda builds
        // the failure message.
        val texts = AndroidHost.await({ "no products in ${AndroidHost.texts(campaign)}" }) {
            AndroidHost.texts(campaign).takeIf { "Rodinná vstupenka do aquaparku" in it }
        }

        assertEquals("Léto plné zážitků", campaign.title)
        assertTrue(texts.toString(), texts.containsAll(listOf("Léto plné zážitků", "Zážitky pro celou rodinu",
            "Vyrazte na víkend nebo do aquaparku.", "Víkend v Hotelu Pod Lesem")))
        // A product outside the campaign's tag must not show.
        assertFalse("Hodinová masáž zad" in texts)
        // Row 1 opens product 103.
        campaign.findViewById<RecyclerView>(R.id.rvCampaign).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = AndroidHost.nextStarted()!!
        assertEquals(DetailProductActivity::class.java.name, detail.component!!.className)
        // 0 comes back only when the extra is missing, which fails the check.
        assertEquals(103L, detail.getLongExtra(DetailProductActivity.ARG_PRODUCT_ID, 0))
    }
}
