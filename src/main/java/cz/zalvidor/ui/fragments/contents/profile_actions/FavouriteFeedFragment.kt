/*
 * Shows the user's favourite products as a paginated feed, supplying the base pagination fragment
 * with its empty-state text and image, placeholder rows and item mapping. Loading starts in
 * onCreate. Tapping a product's favourite control asks the view model to change that product's
 * state and logs a matching analytics action.
 */
package cz.zalvidor.ui.fragments.contents.profile_actions

import android.os.Bundle
import android.widget.ImageView
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.extensions.mapDefaultFeed
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import cz.zalvidor.ui.groupie.items.FeedItem
import cz.zalvidor.ui.groupie.items.FeedPlaceholders
import cz.zalvidor.ui.view_models.contents.credits_feed.FavouriteFeedViewModel

class FavouriteFeedFragment : ABasePaginationFeedFragment<FavouriteFeedViewModel, FeedItemWrapper>() {
    companion object {
        fun newInstance() = FavouriteFeedFragment()
    }

    override val emptyDataText: Int = R.string.favourite_empty_data

    /**
     * Placeholder rows are built once, when the fragment instance is constructed.
     */
    override val placeholderItems: List<Item> = FeedPlaceholders.placeholders()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than when the view is created, so the request runs once per
        // fragment instance and is not repeated when only the view is rebuilt.
        model.startDataRequest()
    }

    /**
     * Wires onProductFavouriteClick as the favourite handler and tags every item with
     * FAVOURITE_FEED as its source screen.
     */
    override fun mapToGroupieItems(items: List<FeedItemWrapper>) =
        mapDefaultFeed(items, ::onProductFavouriteClick, SourceScreen.FAVOURITE_FEED)

    override fun setPlaceholderEmptyData(imgEmptyData: ImageView): Boolean {
        imgEmptyData.setImageResource(R.drawable.ic_heart)
        return true
    }

    private fun onProductFavouriteClick(feedItem: FeedItem) {
        model.changeFavouriteState(feedItem.product)

        // The action is chosen from favourite as read after changeFavouriteState returns: true
        // logs FAVOURITES_REMOVE_FROM_FAVOURITES, while false or null logs
        // FAVOURITES_ADD_TO_FAVOURITES.
        analytics.logAction(
            if (feedItem.product.favourite == true) {
                ButtonActions.FAVOURITES_REMOVE_FROM_FAVOURITES
            } else {
                ButtonActions.FAVOURITES_ADD_TO_FAVOURITES
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
