/*
 * Opens PartnerProfileActivity on its about tab with ShopServerRule serving the partner, and
 * checks that the about fragment shows the loaded description. It then selects the contacts tab
 * and checks that the premises fragment lists both premises. Texts are read by walking the
 * window's views.
 */
package cz.zalvidor.ui.activities.contents.partner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import cz.zalvidor.AndroidHost
import cz.zalvidor.R
import cz.zalvidor.ShopServerRule
import cz.zalvidor.domain.enums.partner.PartnerProfileTab
import cz.zalvidor.ui.fragments.contents.partner.profile.PartnerAboutFragment
import cz.zalvidor.ui.fragments.contents.partner.profile.PartnerPremisesFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

// a partner's profile against the shop server stand-in: opened on its about tab (as a push or deep link asks) it
// shows the partner's description once the profile is loaded; the contacts tab lists the partner's premises
@RunWith(RobolectricTestRunner::class)
class PartnerProfileActivityTest {

    @get:Rule
    val server = ShopServerRule()

    @Test
    fun aboutTabShowsTheDescriptionAndContactsTabThePremises() {
        val context = RuntimeEnvironment.getApplication()
        // The starting tab is passed in the intent, so the about fragment is attached without any
        // tab being tapped.
        val activity = Robolectric.buildActivity(PartnerProfileActivity::class.java,
            PartnerProfileActivity.createIntent(context, 11L, "Relax centrum", PartnerProfileTab.ABOUT)).setup().get()
        // Gives the profile time to load from the server before the fragments and texts are read.
        AndroidHost.settle(Duration.ofMillis(50))
        assertTrue(activity.supportFragmentManager.fragments.any { it is PartnerAboutFragment })
        assertTrue("Masáže a wellness v centru Prahy." in texts(activity))

        val tabs = activity.findViewById<TabLayout>(R.id.partnerTabs)
        // The tab is taken at the index of the enum's ordinal, so the check relies on the tabs
        // being laid out in PartnerProfileTab order.
        tabs.getTabAt(PartnerProfileTab.CONTACTS.ordinal)!!.select()
        // Lets the newly selected tab's fragment attach and load its premises.
        AndroidHost.settle(Duration.ofMillis(50))
        assertTrue(activity.supportFragmentManager.fragments.any { it is PartnerPremisesFragment })
        // Both premises have to be shown texts at the same time, not only the first one.
        assertTrue(texts(activity).containsAll(listOf("Relax centrum Dlouhá", "Relax centrum Olomouc")))
    }

    /**
     * Depth-first list of a view and all of its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Only shown TextViews count, so the texts of a tab that is not displayed do not satisfy the
     * checks.
     */
    private fun texts(activity: Activity) = views(activity.window.decorView)
        .filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
