package cz.zalvidor.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import cz.zalvidor.AndroidHost
import cz.zalvidor.ShopServerRule
import cz.zalvidor.app.App
import cz.zalvidor.core.R
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.ui.activities.contents.detail.QuestionsActivity
import cz.zalvidor.ui.activities.contents.feed_products.TagFeedActivity
import cz.zalvidor.ui.activities.contents.partner.PartnerProfileActivity
import cz.zalvidor.utils.ui.ModuleDependencies
import cz.zalvidor.ui.fragments.contents.bottom_menu.CategoryFragment
import cz.zalvidor.ui.fragments.contents.bottom_menu.InspirationFeedFragment
import cz.zalvidor.uiLoginOnboarding.activity.GoToLoginActivity
import cz.zalvidor.uiLoginOnboarding.activity.LocationServicesEnableActivity
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

// the start as Android makes it (the manifest's launcher intent, or a deep link's VIEW intent) against the shop server
// stand-in: RouterActivity and each activity it leads to are started in turn
@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    @get:Rule
    val server = ShopServerRule()

    // starts the intent's activity, then each one the app starts next, until one of the given type
    private fun <T : Activity> follow(first: Intent, type: Class<T>): T {
        var intent: Intent? = first
        repeat(6) {
            val activity = AndroidHost.start(intent!!)
            if (type.isInstance(activity)) return type.cast(activity)!!
            // the location-services screen waits for the user, who skips it; the downloader waits for its job
            if (activity is LocationServicesEnableActivity) activity.findViewById<View>(R.id.btnSkip).performClick()
            AndroidHost.runEnqueuedWork()
            intent = AndroidHost.nextStarted() ?: throw AssertionError("${activity.javaClass.simpleName} started nothing")
        }
        throw AssertionError("no ${type.simpleName}")
    }

    private fun launcherIntent() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun newUserIsSentToLogin() {
        follow(launcherIntent(), GoToLoginActivity::class.java)
    }

    @Test
    fun registeredUserLandsOnTheInspirationTab() {
        server.signIn()
        val main = follow(launcherIntent(), MainActivity::class.java)

        assertEquals(R.id.btm_inspiration, main.bottomNavigationView.selectedItemId)
        assertNotNull(main.supportFragmentManager.findFragmentByTag(InspirationFeedFragment.TAG))
        main.bottomNavigationView.selectedItemId = R.id.btm_categories
        AndroidHost.settle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag(CategoryFragment.TAG))
    }

    @Test
    fun tagDeepLinkOpensTheTagFeed() {
        server.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deals.example/tag/wellness")).setPackage(app.packageName)
        val launch = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        val feed = follow(link.setClassName(launch.packageName, launch.name), TagFeedActivity::class.java)

        assertEquals("wellness", feed.intent.getStringExtra("ARG_TAG_IDENT"))
    }

    @Test
    fun unknownDeepLinkOpensTheMainScreenWithTheNotFoundDialog() {
        server.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deals.example/neznama/stranka")).setPackage(app.packageName)
        val launch = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        follow(link.setClassName(launch.packageName, launch.name), MainActivity::class.java)

        val notFound = app.getString(R.string.not_found_screen_dialog_text)
        assertTrue(ShadowDialog.getShownDialogs().any { notFound in AndroidHost.texts(it.window!!.decorView) })
    }

    @Test
    fun deepLinksOpenTheScreensOfTheirTypes() {
        server.signIn()
        mapOf<String, Class<*>>(
            "nabidka/hodinova-masaz-101" to DetailProductActivity::class.java,
            "dotazy/101" to QuestionsActivity::class.java,
            "partner/11" to PartnerProfileActivity::class.java,
            "kolotoc-stesti" to ModuleDependencies.ActivityClasses.dashboardActivity,
            "darky" to MainActivity::class.java
        ).forEach { (path, screen) ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deals.example/$path")).setPackage(app.packageName)
            val launch = app.packageManager.resolveActivity(link, 0)!!.activityInfo
            @Suppress("UNCHECKED_CAST")
            follow(link.setClassName(launch.packageName, launch.name), screen as Class<Activity>)
        }
    }
}
