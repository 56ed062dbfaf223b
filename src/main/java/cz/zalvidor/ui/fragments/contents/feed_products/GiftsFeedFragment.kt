/*
 * Shows a paged feed of gift products whose filter state lives in the view model. onCreate starts
 * the data request and watches the filter data, and every change rebuilds the options menu. The
 * menu is inflated only once filters exist and carries a count badge that opens the filter screen.
 * The result that comes back through onActivityResult updates either one filter or the whole list
 * in the model. The menu is then rebuilt and the feed goes back to its first page and is fetched
 * again.
 */
package cz.zalvidor.ui.fragments.contents.feed_products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.filter.parseFilterIntent
import app.res.MenuIds
import app.res.ViewIds
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.enums.feed.FeedType
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.extensions.mapDefaultFeed
import cz.zalvidor.ui.activities.contents.filters.FeedFilterActivity
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import cz.zalvidor.ui.view_models.contents.feed_products.GiftsFeedViewModel

/**
 * MainActivity's gifts tab: the feed of gift products, page by page, with the gift filters. The filter menu (the count
 * of the active ones on it) opens FeedFilterActivity, whose result MainActivity hands on: the filters (request 6) or
 * the values of one filter (request 1); the feed then loads again with them.
 */
class GiftsFeedFragment : ABasePaginationFeedFragment<GiftsFeedViewModel, FeedItemWrapper>() {

    companion object {
        val TAG: String = GiftsFeedFragment::class.java.simpleName

        fun newInstance() = GiftsFeedFragment()
    }

    override val emptyDataText: Int = R.string.feed_empty_data

    /**
     * An empty list: this feed supplies no placeholder items of its own.
     */
    override val placeholderItems: List<Item> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilding the menu on each filter update is what makes it appear at all, since
        // onCreateOptionsMenu inflates nothing while the filter list is empty.
        model.getFiltersData().observe(this, Observer { activity?.invalidateOptionsMenu() })
        model.startDataFeedRequest()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result, or one without data, goes to the base class, and the model's filters
        // stay as they were.
        if (data == null || resultCode != Activity.RESULT_OK) return super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // parseFilterIntent splits the result into the filter's name and its chosen
                // values, and only that filter is replaced in the model.
                val (filterName, selectedFilterValues) = parseFilterIntent(data)
                model.updateSingleSelectFilter(filterName, selectedFilterValues)
            }
            // A result without an ARG_FILTERS list still updates the model, with an empty list.
            6 -> model.updateFilters(data.getParcelableArrayListExtra<ABaseFilterDataItem>("ARG_FILTERS") ?: arrayListOf())
            else -> return super.onActivityResult(requestCode, resultCode, data)
        }
        // Only the two handled requests reach this point. The menu is redrawn for the new active
        // count, and pagination is reset before the refresh, so the reload asks again from the
        // start.
        activity?.invalidateOptionsMenu()
        resetPagination()
        refreshBackendItems()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (model.filters.isNotEmpty()) {
            inflater.inflate(MenuIds.menu_category_feed, menu)
            val menuFilterCountView = menu.findItem(ViewIds.menu_filter).actionView
            menuFilterCountView.setOnClickListener { startFiltersActivity() }
            menuFilterCountView.findViewById<TextView>(ViewIds.txt_title).apply {
                // The badge hides at zero. Two active filters show "2"; none shows nothing.
                isVisible = model.filterActiveCount > 0
                text = model.filterActiveCount.toString()
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun mapToGroupieItems(items: List<FeedItemWrapper>): List<Item> =
        mapDefaultFeed(items, sourceScreen = SourceScreen.UNKNOWN)

    private fun startFiltersActivity() {
        // Does nothing while the fragment has no activity.
        activity?.let { FeedFilterActivity.start(it, -1, model.filters, FeedType.GIFTS) }
    }
}
