package cz.zalvidor.ui.activities.contents.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.voucher.VoucherDetailViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_voucher_detail.*

/**
 * Detail of one [Voucher] (by its hash): the stored voucher at once, refreshed from the API.
 */
class VoucherDetailActivity : ABaseActivityVM<VoucherDetailViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_voucher_detail

    override fun provideUpNavigationByActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_VOUCHER)

        setLoading(true)
        model.getVoucherData(intent.getStringExtra(ARG_VOUCHER)!!).observe(this, Observer(::onVoucherData))
        model.voucherNotFoundLiveData.observe(this, Observer { onVoucherNotFound() })
    }

    private fun onVoucherData(voucher: Voucher) {
        setLoading(false)
        txtProductName.setupWithValue(voucher.title)
        txtVariantName.setupWithValue(voucher.variantName)
    }

    private fun onVoucherNotFound() {
        setLoading(false)
        showMessage(R.string.error_status_unknown_error)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (canNavigateUpInApp()) IntentLauncher.navigateUp(this) else finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object Launcher {
        /** The voucher's hash; also the key the vouchers widget fills its rows' intents with. */
        const val ARG_VOUCHER = "ARG_VOUCHER"

        fun createIntent(context: Context, voucherHash: String, startedFromDeepLink: Boolean = false): Intent =
            Intent(context, VoucherDetailActivity::class.java)
                .putExtra(ARG_VOUCHER, voucherHash)
                .putExtra("arg_started_from_deep_link", startedFromDeepLink)

        fun start(context: Context, voucherHash: String, startedFromDeepLink: Boolean = false) {
            IntentLauncher.startActivityMaybeNewTask(
                context,
                VoucherDetailActivity::class.java,
                createIntent(context, voucherHash, startedFromDeepLink).extras,
                startedFromDeepLink
            )
        }
    }
}
