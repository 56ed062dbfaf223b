package cz.zalvidor.ui.activities.contents.partner

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.Fragment
import cz.zalvidor.domain.enums.partner.PartnerProfileTab
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.partner.profile.PartnerProductsFeedFragment
import cz.zalvidor.utils.ui.IntentLauncher

/**
 * A partner's profile (by its id): its products (a [PartnerProductsFeedFragment]) under the partner's name.
 * The about and contacts tabs (PartnerAboutFragment, PartnerPremisesFragment) need the loaded profile
 * (PartnerProfileResponse and its data items), which is not there yet.
 */
class PartnerProfileActivity : ABaseFragmentActivity() {

    companion object {
        const val ARG_PARTNER_ID = "ARG_PARTNER_ID"
        const val ARG_PARTNER_NAME = "ARG_PARTNER_NAME"
        const val ARG_PARTNER_TAB = "ARG_PARTNER_TAB"
        private const val TAG = "PartnerProductsFeedFragment"

        fun createIntent(context: Context, partnerId: Long, partnerName: String, tab: PartnerProfileTab? = null, startedFromDeepLink: Boolean = false): Intent =
            Intent(context, PartnerProfileActivity::class.java)
                .putExtra(ARG_PARTNER_ID, partnerId)
                .putExtra(ARG_PARTNER_NAME, partnerName)
                .putExtra(ARG_PARTNER_TAB, tab)
                .putExtra("arg_started_from_deep_link", startedFromDeepLink)

        fun start(context: Context, partnerId: Long, partnerName: String, tab: PartnerProfileTab? = null, startedFromDeepLink: Boolean = false) {
            IntentLauncher.startActivityMaybeNewTask(
                context,
                PartnerProfileActivity::class.java,
                createIntent(context, partnerId, partnerName, tab, startedFromDeepLink).extras,
                startedFromDeepLink
            )
        }
    }

    private val partnerId get() = intent.getLongExtra(ARG_PARTNER_ID, 0)

    override fun getContentFragment(): Fragment {
        requireExtras(ARG_PARTNER_ID)
        title = intent.getStringExtra(ARG_PARTNER_NAME).orEmpty()
        return PartnerProductsFeedFragment.newInstance(partnerId)
    }

    override fun getFragmentTag() = TAG

    /** The partner's ratings (from the about tab); the average comes with the loaded profile, 0 until then. */
    fun showRatings() {
        PartnerRatingActivity.start(this, partnerId, title.toString(), 0.0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && canNavigateUpInApp()) {
            IntentLauncher.navigateUp(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
