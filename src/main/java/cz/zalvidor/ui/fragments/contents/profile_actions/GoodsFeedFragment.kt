/*
 * Lists the user's goods deliveries from the view model and lets the user confirm that a delivery
 * was taken over. The view model's data goes to setupData from onCreate. The adapter's
 * mark-as-delivered clicks are subscribed once the view exists. Each click opens a confirmation
 * dialog, and its positive button hands the delivery's id to the view model.
 */
package cz.zalvidor.ui.fragments.contents.profile_actions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.ui.voucher.adapters.VoucherDeliveryAdapter
import com.afollestad.materialdialogs.MaterialDialog
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDelivery
import cz.zalvidor.ui.fragments.ABaseFeedFragment
import cz.zalvidor.ui.view_models.contents.credits_feed.GoodsFeedViewModel

/**
 * The goods the user bought, by their delivery with the step it reached; a delivery the user taps is, once confirmed,
 * marked as taken over.
 */
class GoodsFeedFragment : ABaseFeedFragment<GoodsFeedViewModel, VoucherDelivery>() {

    /**
     * One adapter instance serves both createFeedProductAdapter and the click subscription, so the
     * clicks observed come from the list that is shown.
     */
    private val deliveryAdapter = VoucherDeliveryAdapter()

    override val emptyDataText: Int = R.string.voucher_empty_data

    override val screenName: String
        get() = getString(R.string.analytics_screen_vouchers_feed_goods)

    override fun loadData(fromSwipe: Boolean) = viewModel.loadData(fromSwipe)

    override fun createFeedProductAdapter() = deliveryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment itself as the lifecycle owner, once per
        // fragment instance.
        viewModel.getData().observe(this, Observer(::setupData))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click carries its delivery in data. Errors from the click stream go to onError.
        subscribe(deliveryAdapter.observeMarkAsDeliveryClicks(), { onMarkAsDeliveredClick(it.data) }, ::onError)
    }

    private fun onMarkAsDeliveredClick(delivery: VoucherDelivery) {
        MaterialDialog(requireContext()).show {
            title(R.string.voucher_detail_goods_accept_dialog_title)
            message(R.string.voucher_detail_goods_accept_dialog_message)
            // Only the positive button marks the delivery; cancel leaves it as it was.
            positiveButton(R.string.voucher_detail_goods_accept_dialog_yes) { viewModel.markAsDelivered(delivery.id) }
            negativeButton(android.R.string.cancel)
        }
    }

    companion object {
        fun newInstance() = GoodsFeedFragment()
    }
}
