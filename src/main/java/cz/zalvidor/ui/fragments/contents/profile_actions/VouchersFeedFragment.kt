/*
 * Shows a paged feed of vouchers for one VoucherType, VoucherFilter and VoucherSort. newInstance
 * puts the three values into the arguments bundle. onCreate copies them into the Icepick-saved
 * fields and starts observing the view model's data for that combination, passing each emission to
 * setupData. onResume asks the view model to load, and onViewCreated sends clicks on pagination
 * pages to the voucher detail screen. The adapter depends on the type read in onCreate, so it must
 * be created after onCreate.
 */
package cz.zalvidor.ui.fragments.contents.profile_actions

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import cz.zalvidor.R
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.enums.voucher.VoucherFilter
import cz.zalvidor.domain.enums.voucher.VoucherSort
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.ui.activities.contents.voucher.VoucherDetailActivity
import cz.zalvidor.ui.adapters.contents.feeds.FeedVoucherAdapter
import cz.zalvidor.ui.fragments.ABaseFeedFragment
import cz.zalvidor.ui.view_models.contents.credits_feed.VouchersFeedViewModel
import cz.zalvidor.utils.debug.logError
import icepick.State

class VouchersFeedFragment : ABaseFeedFragment<VouchersFeedViewModel, Voucher>() {
    @JvmField
    @State
    internal var voucherType: VoucherType? = null

    @JvmField
    @State
    internal var voucherFilter: VoucherFilter? = null

    @JvmField
    @State
    internal var voucherSort: VoucherSort? = null

    override val emptyDataText: Int = R.string.voucher_empty_data

    override fun loadData(fromSwipe: Boolean) = viewModel.loadData(fromSwipe)

    /**
     * Picks an analytics screen name from the voucher type in the arguments. With no arguments, no
     * type key or a null type, it logs an error and falls back to the base class name.
     */
    override val screenName: String
        get() {
            val defaultScreenName = super.screenName
            if (arguments != null) {
                if (arguments!!.containsKey("ARG_VOUCHER_TYPE")) {
                    when (arguments?.getSerializable("ARG_VOUCHER_TYPE") as VoucherType?) {
                        VoucherType.USED -> return App.getString(R.string.analytics_screen_vouchers_feed_used)
                        VoucherType.UNUSED -> return App.getString(R.string.analytics_screen_vouchers_feed_unused)
                        VoucherType.EXPIRED -> return App.getString(R.string.analytics_screen_vouchers_feed_expired)
                        VoucherType.RESERVED -> return App.getString(R.string.analytics_screen_vouchers_feed_reserved)
                        VoucherType.GIFTED -> return App.getString(R.string.analytics_screen_vouchers_feed_gifted)
                        else -> {
                        }
                    }
                    logError("unknown screen name")
                    return defaultScreenName
                }
            }
            logError("defaultScreenName was used")
            return defaultScreenName
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkArgumentKeys("ARG_VOUCHER_TYPE", "ARG_VOUCHER_FILTER", "ARG_VOUCHER_SORT")
        val args = arguments!!
        // The casts to non-null types throw if a key holds null or a value of another type, so the
        // fragment must be built with all three values, as newInstance does.
        voucherType = args.getSerializable("ARG_VOUCHER_TYPE") as VoucherType
        voucherFilter = args.getSerializable("ARG_VOUCHER_FILTER") as VoucherFilter
        voucherSort = args.getSerializable("ARG_VOUCHER_SORT") as VoucherSort
        // The assertions hold because the fields were assigned just above. The observer is bound
        // to the fragment's own lifecycle, not the view's.
        viewModel.getData(voucherType!!, voucherFilter!!, voucherSort!!).observe(this, Observer(::setupData))
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume as a non-swipe load, so the list refreshes each time the
        // fragment comes back to the foreground.
        viewModel.loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.white)
        subscribe(pagination.getPages(), ::onFeedItemClicked, ::onError)
    }

    /**
     * Needs voucherType, which onCreate sets; if called before that, this throws.
     */
    override fun createFeedProductAdapter() = FeedVoucherAdapter(voucherType!!)

    override fun setPlaceholderEmptyData(imgEmptyData: ImageView) = true.also {
        imgEmptyData.setImageResource(R.drawable.ic_voucher)
    }

    private fun onFeedItemClicked(voucher: Voucher) {
        // When the fragment is detached, the context is null and the click is dropped.
        context?.let {
            VoucherDetailActivity.start(it, voucher.hash)
        }
    }

    companion object {
        /**
         * Sort defaults to DEFAULT and filter to NONE. The bundle keys must match the ones read in
         * onCreate and screenName.
         */
        fun newInstance(type: VoucherType, sort: VoucherSort = VoucherSort.DEFAULT, filter: VoucherFilter = VoucherFilter.NONE): VouchersFeedFragment =
            VouchersFeedFragment().apply {
                arguments = bundleOf("ARG_VOUCHER_TYPE" to type, "ARG_VOUCHER_FILTER" to filter, "ARG_VOUCHER_SORT" to sort)
            }
    }
}
