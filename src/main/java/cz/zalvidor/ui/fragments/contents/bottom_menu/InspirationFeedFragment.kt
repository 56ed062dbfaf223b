package cz.zalvidor.ui.fragments.contents.bottom_menu

import android.os.Bundle
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.extensions.mapDefaultFeed
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import cz.zalvidor.ui.view_models.contents.bottom_menu.InspirationFeedViewModel

/** MainActivity's first tab: the inspiration feed of products, page by page. */
class InspirationFeedFragment : ABasePaginationFeedFragment<InspirationFeedViewModel, FeedItemWrapper>() {

    companion object {
        val TAG: String = InspirationFeedFragment::class.java.simpleName

        fun newInstance() = InspirationFeedFragment()
    }

    override val emptyDataText: Int = R.string.feed_empty_data

    override val placeholderItems: List<Item> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.startDataRequest()
    }

    override fun mapToGroupieItems(items: List<FeedItemWrapper>): List<Item> =
        mapDefaultFeed(items, sourceScreen = SourceScreen.UNKNOWN)
}
