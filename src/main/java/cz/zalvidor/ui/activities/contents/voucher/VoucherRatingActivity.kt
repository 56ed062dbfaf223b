package cz.zalvidor.ui.activities.contents.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.voucher.VoucherRatingDeeplinkActionViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_voucher_rating.*

/**
 * Rating of a used [Voucher] (by its hash): the stored voucher and the stars, preset from a rating link.
 * The API has no voucher rating request yet (only rate later / use someone else), so nothing is sent from here.
 */
class VoucherRatingActivity : ABaseActivityVM<VoucherRatingDeeplinkActionViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_voucher_rating

    override fun provideUpNavigationByActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_VOUCHER)
        setTitle(R.string.voucher_detail_add_rating_button)

        ratingBar.rating = intent.getIntExtra(ARG_RATING, 0).toFloat()
        model.getVoucher(intent.getStringExtra(ARG_VOUCHER)!!).observe(this, Observer(::onVoucherData))
    }

    private fun onVoucherData(voucher: Voucher) {
        txtProductName.setupWithValue(voucher.title)
        txtVariantName.setupWithValue(voucher.variantName)
    }

    companion object Launcher {
        const val ARG_VOUCHER = "ARG_VOUCHER"
        const val ARG_RATING = "ARG_RATING"

        fun createIntent(context: Context, voucherId: String, rating: Int? = null): Intent =
            Intent(context, VoucherRatingActivity::class.java).apply {
                putExtra(ARG_VOUCHER, voucherId)
                rating?.let { putExtra(ARG_RATING, it) }
            }

        fun start(context: Context, voucherId: String, rating: Int? = null) {
            IntentLauncher.startActivity(context, VoucherRatingActivity::class.java, createIntent(context, voucherId, rating).extras)
        }
    }
}
