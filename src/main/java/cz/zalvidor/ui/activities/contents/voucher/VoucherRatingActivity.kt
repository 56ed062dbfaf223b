/*
 * Runs the voucher rating flow. onCreate presets the stars, wires the submit button and starts
 * observing the stored voucher. onVoucherData caches that voucher and shows its title and variant.
 * onSubmitClick validates the form, posts the rating and then refreshes the stored vouchers. The
 * chain ends in onRated, which finishes the activity, or in onError, which leaves the screen open
 * for another try. The cached voucher is the only state shared between the observer and the
 * success path.
 */
package cz.zalvidor.ui.activities.contents.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.actions.RateEvent
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.network.requests.voucher.VoucherRateRequest
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.services.workers.VouchersWorker
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.view_models.contents.voucher.VoucherRatingDeeplinkActionViewModel
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.MessageUtils
import kotlinx.android.synthetic.main.activity_voucher_rating.*

/**
 * Rating of a used [Voucher] (by its hash): the stars (preset from a rating link), what was good and what was not and
 * whether the user recommends it, sent to the API; once rated, the stored vouchers are refreshed, a RateEvent is
 * logged and the screen closes with a thank-you. A voucher the API won't have rated shows its error.
 */
class VoucherRatingActivity : ABaseActivityVM<VoucherRatingDeeplinkActionViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_voucher_rating

    override fun provideUpNavigationByActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARG_VOUCHER is read with !! both here and in onSubmitClick, so the intent must carry it.
        requireExtras(ARG_VOUCHER)
        setTitle(R.string.voucher_detail_add_rating_button)

        // A missing ARG_RATING yields 0 stars, which the submit check rejects until the user picks
        // at least one.
        ratingBar.rating = intent.getIntExtra(ARG_RATING, 0).toFloat()
        btnSubmit.setOnClickListener { onSubmitClick() }
        model.getVoucher(intent.getStringExtra(ARG_VOUCHER)!!).observe(this, Observer(::onVoucherData))
    }

    // Set by the voucher observer and null until the stored voucher arrives; in that case onRated
    // logs no analytics event.
    private var voucher: Voucher? = null

    private fun onVoucherData(voucher: Voucher) {
        this.voucher = voucher
        txtProductName.setupWithValue(voucher.title)
        txtVariantName.setupWithValue(voucher.variantName)
    }

    private fun onSubmitClick() {
        // The bar's float value is truncated, so 3.5 stars is sent as 3 and anything under 1
        // counts as no rating.
        val stars = ratingBar.rating.toInt()
        // The stars are checked before the recommendation, so only the first missing answer is
        // reported; -1 means no button in rgRecommend is checked.
        when {
            stars == 0 -> return showMessage(R.string.voucher_rating_error_no_rating)
            rgRecommend.checkedRadioButtonId == -1 -> return showMessage(R.string.voucher_rating_error_recommend_undefined)
        }
        // Both texts are sent trimmed, and the recommend flag is false whenever any other
        // rgRecommend option is the checked one.
        val request = VoucherRateRequest(stars, txtRatingPositive.text.toString().trim(), txtRatingNegative.text.toString().trim(), rbRecommendYes.isChecked)
        setLoading(true)
        // The button is disabled against a second submit while the request runs; only onError
        // enables it again, since success finishes the activity.
        btnSubmit.isEnabled = false
        // An unsuccessful HTTP response becomes a ResponseException so it reaches onError, and the
        // vouchers are re-fetched only after the rating succeeded; both outcomes are handled on
        // the main thread.
        api.voucherRate(intent.getStringExtra(ARG_VOUCHER)!!, request)
            .map { if (!it.isSuccessful) throw ResponseException(it) }
            .flatMap { VouchersWorker.fetchVouchers() }
            .observeOn(mainThreadScheduler)
            .watch({ onRated(stars) }, ::onError)
    }

    private fun onRated(stars: Int) {
        voucher?.let { analytics.logRate(RateEvent(it.productId, it.title, stars, false, "")) }
        MessageUtils.showMessage(this, null, getString(R.string.detail_rating_success))
        finish()
    }

    override fun onError(throwable: Throwable) {
        // Submit is re-enabled before the base class reports the error, so the user can retry.
        btnSubmit.isEnabled = true
        super.onError(throwable)
    }

    companion object Launcher {
        const val ARG_VOUCHER = "ARG_VOUCHER"
        const val ARG_RATING = "ARG_RATING"

        fun createIntent(context: Context, voucherId: String, rating: Int? = null): Intent =
            Intent(context, VoucherRatingActivity::class.java).apply {
                putExtra(ARG_VOUCHER, voucherId)
                // A null rating puts no extra, and onCreate then falls back to 0.
                rating?.let { putExtra(ARG_RATING, it) }
            }

        fun start(context: Context, voucherId: String, rating: Int? = null) {
            // Only the extras of the built intent are handed on, with the target class passed
            // separately.
            IntentLauncher.startActivity(context, VoucherRatingActivity::class.java, createIntent(context, voucherId, rating).extras)
        }
    }
}
