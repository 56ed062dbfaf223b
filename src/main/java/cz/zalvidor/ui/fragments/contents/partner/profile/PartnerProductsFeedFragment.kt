/*
 * Shows a paginated product feed for one partner, with loading, paging and empty states left to
 * ABasePaginationFeedFragment. This subclass supplies the placeholders, the empty-data text and
 * the mapping of feed entries to Groupie items. In onCreate it hands the partner id from its
 * arguments to the view model to start loading.
 */
package cz.zalvidor.ui.fragments.contents.partner.profile

import android.os.Bundle
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppStrings as StringIds
import app.res.ViewIds
import app.core.ui.groupie.items.FeedPlaceholders
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.extensions.mapDefaultFeed
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import cz.zalvidor.ui.fragments.ITopScrollable
import cz.zalvidor.ui.view_models.contents.partnerdata.PartnerProductFeedViewModel

class PartnerProductsFeedFragment
    : ABasePaginationFeedFragment<PartnerProductFeedViewModel, FeedItemWrapper>(), ITopScrollable {

    companion object {

        fun newInstance(partnerProfileId: Long) = PartnerProductsFeedFragment().apply {
            arguments = bundleOf("ARG_PARTNER_ID" to partnerProfileId)
        }
    }

    override fun logScreenAutomatically(): Boolean {
        return false
    }

    // Built once per fragment instance, when the property is initialised.
    override val placeholderItems: List<Item> = FeedPlaceholders.createPlaceholderItems()

    override val emptyDataText: Int
        get() = StringIds.feed_empty_data

    // mapDefaultFeed builds the items, with PARTNER_PRODUCTS_FEED passed as the source screen.
    override fun mapToGroupieItems(items: List<FeedItemWrapper>): List<Item> {
        return mapDefaultFeed(items, sourceScreen = SourceScreen.PARTNER_PRODUCTS_FEED)
    }

    override fun scrollToTop() {
        view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.smoothScrollToPosition(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkArgs("ARG_PARTNER_ID")
        // The request starts in onCreate rather than onViewCreated, so recreating only the view
        // does not start it again.
        arguments?.getLong("ARG_PARTNER_ID")?.let {
            viewModel.startDataRequest(it)
        } ?: throw IllegalArgumentException()
    }

    // Returns false for any image and leaves the empty-data image untouched here.
    override fun setPlaceholderEmptyData(imgEmptyData: ImageView): Boolean = false

}
