/*
 * Hosts the voucher apply fragment. The start method packs the voucher hash and an optional
 * premise id into extras, and getContentFragment turns them back into fragment arguments.
 */
package cz.zalvidor.ui.activities.contents.voucher

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import cz.zalvidor.ui.activities.ABaseFragmentActivity
import cz.zalvidor.ui.fragments.contents.voucher.VoucherApplyFragment

/**
 * Applying a voucher (by its hash) at the premise the user chose in the voucher detail (a [VoucherApplyFragment]).
 */
class VoucherApplyActivity : ABaseFragmentActivity() {

    override fun getContentFragment(): Fragment {
        requireExtras(ARG_VOUCHER_HASH)
        // Checking for the extra keeps a missing premise as null instead of the default 0.
        val premiseId = if (intent.hasExtra(ARG_PREMISE_ID)) intent.getLongExtra(ARG_PREMISE_ID, 0) else null
        return VoucherApplyFragment.newInstance(intent.getStringExtra(ARG_VOUCHER_HASH)!!, premiseId)
    }

    override fun getFragmentTag() = VoucherApplyFragment.tag

    companion object {
        const val ARG_VOUCHER_HASH = "ARG_VOUCHER_HASH"
        const val ARG_PREMISE_ID = "ARG_PREMISE_ID"

        fun start(context: Context, voucherHash: String, premiseId: Long?) {
            val intent = Intent(context, VoucherApplyActivity::class.java).putExtra(ARG_VOUCHER_HASH, voucherHash)
            // Set only when a premise is known, so the activity reads it back as null otherwise.
            premiseId?.let { intent.putExtra(ARG_PREMISE_ID, it) }
            context.startActivity(intent)
        }
    }
}
