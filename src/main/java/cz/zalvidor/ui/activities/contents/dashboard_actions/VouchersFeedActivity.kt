/*
 * Opens the vouchers of one VoucherType passed as an extra, showing a fragment chosen by that type
 * through ABaseFragmentActivity.
 */
package cz.zalvidor.ui.activities.contents.dashboard_actions

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.profile_actions.GoodsFeedFragment
import cz.zalvidor.ui.fragments.contents.profile_actions.VouchersFeedFragment
import cz.zalvidor.utils.ui.IntentLauncher

/**
 * The user's vouchers of one [VoucherType] (a [VouchersFeedFragment]); the goods by their deliveries (a [GoodsFeedFragment]).
 */
class VouchersFeedActivity : ABaseFragmentActivity() {

    companion object {
        const val ARG_VOUCHER_TYPE = "ARG_VOUCHER_TYPE"
        private const val TAG = "VouchersFeedFragment"

        fun start(context: Context, voucherType: VoucherType) {
            // The enum goes into the bundle as a Serializable and is read back with
            // getSerializableExtra below.
            IntentLauncher.startActivity(context, VouchersFeedActivity::class.java, bundleOf(ARG_VOUCHER_TYPE to voucherType))
        }
    }

    override fun getContentFragment(): Fragment {
        // Throws when the screen is started without a type, before the cast below runs.
        requireExtras(ARG_VOUCHER_TYPE)
        return when (val type = intent.getSerializableExtra(ARG_VOUCHER_TYPE) as VoucherType) {
            // GOODS gets its own fragment; every other type goes to VouchersFeedFragment along
            // with the type.
            VoucherType.GOODS -> GoodsFeedFragment.newInstance()
            else -> VouchersFeedFragment.newInstance(type)
        }
    }

    override fun getFragmentTag() = TAG
}
