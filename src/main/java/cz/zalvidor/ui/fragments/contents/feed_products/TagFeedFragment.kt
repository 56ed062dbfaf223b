/*
 * Shows a paginated feed for a single tag, using the tag ident and name passed in the fragment
 * arguments. newInstance packs both values into the arguments bundle. onCreate reads them back,
 * picks a screen title, logs the tag through the view model and starts the first data request for
 * the ident. Each loaded page is mapped to default feed rows marked with the tag-feed source
 * screen.
 */
package cz.zalvidor.ui.fragments.contents.feed_products

import android.os.Bundle
import androidx.core.os.bundleOf
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.extensions.mapDefaultFeed
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import cz.zalvidor.ui.groupie.items.FeedPlaceholders
import cz.zalvidor.ui.view_models.contents.feed_products.TagFeedViewModel

class TagFeedFragment : ABasePaginationFeedFragment<TagFeedViewModel, FeedItemWrapper>() {
    companion object {
        const val ARG_TAG_IDENT = "ARG_TAG_IDENT"
        const val ARG_TAG_NAME = "ARG_TAG_NAME"
        private val TAG: String = TagFeedFragment::class.java.simpleName

        fun newInstance(tagIdent: String, tagName: String) : TagFeedFragment {
            return TagFeedFragment().apply {
                arguments = bundleOf(ARG_TAG_IDENT to tagIdent, ARG_TAG_NAME to tagName)
            }
        }
    }

    override val emptyDataText = R.string.categories_empty_data
    override val placeholderItems: List<Item> = FeedPlaceholders.placeholders
    override val isRequestingOnBackPressed: Boolean = false
    /**
     * Set in onCreate before the first request. It is empty when the argument is absent.
     */
    private var tagIdent: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setArgumentKeys(ARG_TAG_IDENT, ARG_TAG_NAME)

        var tagName = arguments?.getString(ARG_TAG_NAME) ?: ""
        tagIdent = arguments?.getString(ARG_TAG_IDENT) ?: ""

        // Without a tag name, derive a readable title from the tag ident
        if (tagName.isBlank())
            // Only the first character is upper-cased, so the ident "summer-sale" becomes the
            // title "Summer sale".
            tagName = tagIdent.replace("-", " ").capitalize()

        fragmentTitle = tagName

        // This cast throws if the base class holds any other view model type.
        val tagFeedViewModel = viewModel as TagFeedViewModel

        tagFeedViewModel.logTag(tagIdent, tagName)
        // This runs after tagIdent is assigned, because the request and the log both use it.
        tagFeedViewModel.startDataRequest(tagIdent)
    }

    override fun mapToGroupieItems(items: List<FeedItemWrapper>): List<Item> {
        return mapDefaultFeed(items, sourceScreen = SourceScreen.TAG_FEED)
    }

    override fun provideUpNavigation(): Boolean {
        return true
    }
}
