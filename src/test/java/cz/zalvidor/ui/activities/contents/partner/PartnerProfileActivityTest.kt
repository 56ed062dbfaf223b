package cz.zalvidor.ui.activities.contents.partner

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import cz.zalvidor.R
import cz.zalvidor.domain.enums.partner.PartnerProfileTab
import cz.zalvidor.ui.fragments.contents.partner.profile.PartnerAboutFragment
import cz.zalvidor.ui.fragments.contents.partner.profile.PartnerPremisesFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ShopServer
import java.time.Duration

// a partner's profile against the shop server stand-in: opened on its about tab (as a push or deep link asks) it
// shows the partner's description once the profile is loaded; the contacts tab lists the partner's premises
@RunWith(RobolectricTestRunner::class)
class PartnerProfileActivityTest {

    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("zalvidor_sp_debug", Context.MODE_PRIVATE).edit()
            .putString("PREF_API_ENDPOINT", server.url).commit()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aboutTabShowsTheDescriptionAndContactsTabThePremises() {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(PartnerProfileActivity::class.java,
            PartnerProfileActivity.createIntent(context, 11L, "Relax centrum", PartnerProfileTab.ABOUT)).setup().get()
        settle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is PartnerAboutFragment })
        assertTrue("Masáže a wellness v centru Prahy." in texts(activity))

        val tabs = activity.findViewById<TabLayout>(R.id.partnerTabs)
        tabs.getTabAt(PartnerProfileTab.CONTACTS.ordinal)!!.select()
        settle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is PartnerPremisesFragment })
        assertTrue(texts(activity).containsAll(listOf("Relax centrum Dlouhá", "Relax centrum Olomouc")))
    }

    // lets the background calls answer and the main thread show their results
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity) = views(activity.window.decorView)
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
