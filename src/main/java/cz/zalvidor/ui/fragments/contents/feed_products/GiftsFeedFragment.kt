package cz.zalvidor.ui.fragments.contents.feed_products

import android.os.Bundle
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.extensions.mapDefaultFeed
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import cz.zalvidor.ui.view_models.contents.feed_products.GiftsFeedViewModel

/** MainActivity's gifts tab: the feed of gift products, page by page. */
class GiftsFeedFragment : ABasePaginationFeedFragment<GiftsFeedViewModel, FeedItemWrapper>() {

    companion object {
        val TAG: String = GiftsFeedFragment::class.java.simpleName

        fun newInstance() = GiftsFeedFragment()
    }

    override val emptyDataText: Int = R.string.feed_empty_data

    override val placeholderItems: List<Item> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.startDataFeedRequest()
    }

    override fun mapToGroupieItems(items: List<FeedItemWrapper>): List<Item> =
        mapDefaultFeed(items, sourceScreen = SourceScreen.UNKNOWN)
}
