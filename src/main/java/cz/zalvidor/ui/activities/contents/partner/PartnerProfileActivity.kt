/*
 * Shows a partner's profile in tabs over one fragment container. `getContentFragment` supplies the
 * products feed, and selecting a tab replaces the container's fragment with the one for that tab.
 * The profile from `getPartnerProfile` is kept in `profile`; the about and contacts tabs build
 * their fragments from it and do nothing until it has arrived. Once it arrives, the tab requested
 * in the intent is selected. Otherwise, an already selected tab other than products is shown
 * again, now with data. Up navigation goes through `IntentLauncher` when `canNavigateUpInApp`
 * allows it.
 */
package cz.zalvidor.ui.activities.contents.partner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.res.ViewIds
import com.google.android.material.tabs.TabLayout
import cz.zalvidor.core.R
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.enums.partner.PartnerProfileTab
import cz.zalvidor.domain.network.responses.partner.profile.PartnerProfileResponse
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.partner.profile.PartnerAboutFragment
import cz.zalvidor.ui.fragments.contents.partner.profile.PartnerPremisesFragment
import cz.zalvidor.ui.fragments.contents.partner.profile.PartnerProductsFeedFragment
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_partner_profile.*

/**
 * A partner's profile (by its id) under the partner's name, in tabs: its products (a [PartnerProductsFeedFragment]),
 * about the partner ([PartnerAboutFragment]: the description and the selected ratings) and its premises
 * ([PartnerPremisesFragment]); the last two show once the profile (getPartnerProfile) is loaded, which then opens
 * the tab the intent asks for.
 */
class PartnerProfileActivity : ABaseFragmentActivity() {

    companion object {
        const val ARG_PARTNER_ID = "ARG_PARTNER_ID"
        const val ARG_PARTNER_NAME = "ARG_PARTNER_NAME"
        const val ARG_PARTNER_TAB = "ARG_PARTNER_TAB"
        /**
         * One tag shared by every tab fragment and by the first content fragment.
         */
        private const val TAG = "PartnerProductsFeedFragment"

        /**
         * A null tab is stored as a null extra, which later reads back as no requested tab.
         */
        fun createIntent(context: Context, partnerId: Long, partnerName: String, tab: PartnerProfileTab? = null, startedFromDeepLink: Boolean = false): Intent =
            Intent(context, PartnerProfileActivity::class.java)
                .putExtra(ARG_PARTNER_ID, partnerId)
                .putExtra(ARG_PARTNER_NAME, partnerName)
                .putExtra(ARG_PARTNER_TAB, tab)
                .putExtra("arg_started_from_deep_link", startedFromDeepLink)

        fun start(context: Context, partnerId: Long, partnerName: String, tab: PartnerProfileTab? = null, startedFromDeepLink: Boolean = false) {
            // The deep-link flag is both stored in the extras and passed to the launcher.
            IntentLauncher.startActivityMaybeNewTask(
                context,
                PartnerProfileActivity::class.java,
                createIntent(context, partnerId, partnerName, tab, startedFromDeepLink).extras,
                startedFromDeepLink
            )
        }
    }

    // Read from the intent on every access; it is 0 when the extra is absent.
    private val partnerId get() = intent.getLongExtra(ARG_PARTNER_ID, 0)

    // Null until the profile response succeeds; `showTab` and `showRatings` both check it.
    private var profile: PartnerProfileResponse.Data? = null

    override fun getLayoutId(): Int = R.layout.activity_partner_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tabs are added in enum order with the enum as their tag, so a tab's index equals its
        // enum ordinal, which the tab selection after loading relies on.
        PartnerProfileTab.values().forEach { partnerTabs.addTab(partnerTabs.newTab().setText(tabTitle(it)).setTag(it)) }
        partnerTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.tag as PartnerProfileTab)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Results are handled on the main thread. An unsuccessful response is thrown as a
        // `ResponseException` before `profile` is set.
        api.getPartnerProfile(partnerId).observeOn(mainThreadScheduler).watch({ response ->
            if (!response.isSuccessful) throw ResponseException(response)
            profile = response.body.data
            val requested = intent.getSerializableExtra(ARG_PARTNER_TAB) as? PartnerProfileTab
            val selected = partnerTabs.getTabAt(partnerTabs.selectedTabPosition)?.tag as? PartnerProfileTab
            // For example, with ABOUT requested and PRODUCTS selected, selecting index 1 fires
            // `onTabSelected`, and `showTab` now finds the profile. With no request and CONTACTS
            // already selected, `showTab` is called directly, because the earlier selection built
            // no fragment.
            if (requested != null && requested != selected) partnerTabs.getTabAt(requested.ordinal)?.select()
            else if (selected != null && selected != PartnerProfileTab.PRODUCTS) showTab(selected)
        }, ::onError)
    }

    // The `CONTACTS` tab shows the partner's premises.
    private fun tabTitle(tab: PartnerProfileTab) = getString(when (tab) {
        PartnerProfileTab.PRODUCTS -> R.string.partner_tab_products
        PartnerProfileTab.ABOUT -> R.string.partner_tab_about
        PartnerProfileTab.CONTACTS -> R.string.partner_tab_contacts
    })

    // the products need only the partner's id; the other tabs wait for the profile
    private fun showTab(tab: PartnerProfileTab) {
        // A local copy of `profile` lets the branches below smart-cast it.
        val data = profile
        // About and contacts yield null while the profile is missing, and the elvis return then
        // leaves the current fragment in place.
        val fragment = when (tab) {
            PartnerProfileTab.PRODUCTS -> PartnerProductsFeedFragment.newInstance(partnerId)
            PartnerProfileTab.ABOUT -> data?.let {
                PartnerAboutFragment.newInstance(it.profile.description.orEmpty(), it.ratings.selectedRatings.map { rating -> rating.createProductRating() })
            }
            PartnerProfileTab.CONTACTS -> data?.let {
                PartnerPremisesFragment.newInstance(it.premises.map { premise -> premise.createPremise(PremiseTypeDb.DETAIL_PRODUCT_PREMISE) })
            }
        } ?: return
        // `replace` swaps out whatever fragment is in the container, the first content fragment
        // included.
        supportFragmentManager.beginTransaction().replace(ViewIds.fragment_container, fragment, TAG).commit()
    }

    override fun getContentFragment(): Fragment {
        // Besides supplying the products feed, this is where the title is set from the partner's
        // name extra.
        requireExtras(ARG_PARTNER_ID)
        title = intent.getStringExtra(ARG_PARTNER_NAME).orEmpty()
        return PartnerProductsFeedFragment.newInstance(partnerId)
    }

    override fun getFragmentTag() = TAG

    /** The partner's ratings (from the about tab), with their average from the loaded profile (0 until then). */
    fun showRatings() {
        PartnerRatingActivity.start(this, partnerId, title.toString(), profile?.ratings?.averageRating ?: 0.0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home button is handled here, and only when `canNavigateUpInApp` allows it;
        // every other case goes to the base class.
        if (item.itemId == android.R.id.home && canNavigateUpInApp()) {
            IntentLauncher.navigateUp(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
