/*
 * Handles a voucher-rating deeplink: it sends one of two actions (someone else uses the voucher,
 * or rate later) for the voucher identified by a hash, then shows the voucher's title and variant
 * with a confirmation message. onCreate reads the hash and action that start put into the intent,
 * starts the matching view-model call, and separately observes the voucher data. A success or an
 * error reveals the continue button, which opens MainActivity and closes this screen.
 */
package cz.zalvidor.ui.activities.contents.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionManager
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.enums.other.DeeplinkType
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.activities.MainActivity
import cz.zalvidor.ui.view_models.contents.voucher.VoucherRatingDeeplinkActionViewModel
import cz.zalvidor.utils.debug.logError
import kotlinx.android.synthetic.main.activity_voucher_rating_deeplink_action.*

/**
 * Displays [Voucher] rating deeplink action result.
 */
class VoucherRatingDeeplinkActionActivity : ABaseActivityVM<VoucherRatingDeeplinkActionViewModel>() {

    override val contentLayoutResId: Int = R.layout.activity_voucher_rating_deeplink_action

    override fun provideUpNavigationByActivity() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion and the cast below throw if either extra is absent, so both are
        // checked before they are read.
        requireExtras(ARG_ACTION, ARG_HASH)

        val hash = intent.getStringExtra(ARG_HASH)!!
        val type = intent.getSerializableExtra(ARG_ACTION) as DeeplinkType
        // Only the two rating actions start a request; any other DeeplinkType logs an error and
        // shows a generic message instead.
        when (type) {
            DeeplinkType.VOUCHER_RATING_USE_SOMEONE_ELSE -> {
                model.useSomeoneElse(hash).observe(this) { onUseSomeoneElse() }
            }
            DeeplinkType.VOUCHER_RATING_RATE_LATER -> {
                model.rateLater(hash).observe(this) { onRateLater() }
            }
            else -> {
                logError(this, "Unsupported action $type")
                showMessage(R.string.error_status_unknown_error)
            }
        }

        // The voucher is loaded independently of the action, so the product and variant names fill
        // in whenever that data arrives.
        model.getVoucher(hash).observe(this) { onVoucherData(it) }
        // Finishing after starting MainActivity keeps this result screen out of the back stack.
        btnContinue.setOnClickListener {
            MainActivity.start(this)
            finish()
        }
    }

    private fun onVoucherData(data: Voucher) {
        txtProductName.setupWithValue(data.title)
        txtVariantName.setupWithValue(data.variantName)
    }

    private fun onRateLater() {
        setLoading(false)
        // Animates the message and button appearing inside the scroll view.
        TransitionManager.beginDelayedTransition(scrollView)
        txtMessage.setText(R.string.voucher_rating_deeplink_action_rate_later)
        txtMessage.visibility = View.VISIBLE
        btnContinue.visibility = View.VISIBLE
    }

    // An error from any of the calls still shows the continue button, so the user can leave the
    // screen.
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        TransitionManager.beginDelayedTransition(scrollView)
        btnContinue.visibility = View.VISIBLE
    }

    private fun onUseSomeoneElse() {
        setLoading(false)
        TransitionManager.beginDelayedTransition(scrollView)
        txtMessage.setText(R.string.voucher_rating_deeplink_action_use_someone_else)
        txtMessage.visibility = View.VISIBLE
        btnContinue.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_HASH = "arg-hash"
        private const val ARG_ACTION = "arg-action"

        fun start(context: Context, hash: String, action: DeeplinkType) {
            val intent = Intent(context, VoucherRatingDeeplinkActionActivity::class.java)
                .putExtra(ARG_HASH, hash)
                .putExtra(ARG_ACTION, action)

            context.startActivity(intent)
        }
    }
}
