/*
 * Shows a paginated product feed for one category and lets the user narrow it with filters.
 * onCreate reads the category id, name and initial filters from the fragment arguments, hands them
 * to the view model and starts observing its filterChanges. Results from filter screens come back
 * through onActivityResult and are passed on to the view model. Each filterChanges emission runs
 * updateFilterShortcut, which recounts active filters, resets pagination, rebuilds the travel or
 * local-term header, refreshes the menu badge and reloads items. The action-bar filter entry is
 * shown only when the view model holds filters, and it opens FeedFilterActivity with the current
 * filters.
 */
package cz.zalvidor.ui.fragments.contents.feed_products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import app.feed.items.FeedPlaceholderItem
import app.feed.filters.items.CategoryFiltersItem
import app.filter.findLocalOnlineReservation
import app.filter.findTravelOrLocalTerm
import app.filter.parseFilterIntent
import app.res.MenuIds
import app.resources.AppStrings as StringIds
import app.res.ViewIds

import com.xwray.groupie.kotlinandroidextensions.Item

import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.enums.feed.FeedType
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.extensions.mapDefaultFeed
import cz.zalvidor.ui.activities.contents.filters.FeedFilterActivity
import cz.zalvidor.ui.fragments.ABasePaginationFeedFragment
import cz.zalvidor.ui.view_models.contents.feed_products.CategoryFeedViewModel

class CategoryFeedFragment : ABasePaginationFeedFragment<CategoryFeedViewModel, FeedItemWrapper>() {

    // fields -------------------------------------------------------------------------------------------------------------------------------------------------

    private var categoryId: Long = -1
    /**
     * Count of applied filters whose isActive is true, recomputed in updateFilterShortcut. It
     * selects both the empty-state text and the menu badge.
     */
    private var filterCount = 0

    override val isRequestingOnBackPressed = false

    override val placeholderItems: List<Item> = FeedPlaceholderItem.createPlaceholders()

    override fun provideUpNavigation() = true

    override val emptyDataText: Int
        get() {
            // An empty feed shows a different message when filters are active. For example, 2
            // active filters with no results gives the filtered-empty text, while 0 gives the
            // plain one.
            if (filterCount > 0) return StringIds.categories_filtered_empty_data
            return StringIds.categories_empty_data
        }

    // lifetime -----------------------------------------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the id and name keys go through checkArgs. ARG_FILTERS is read as optional and
        // falls back to an empty list.
        checkArgs("ARG_CATEGORY_ID", "ARG_CATEGORY_NAME")
        val args = arguments!!

        categoryId = args.getLong("ARG_CATEGORY_ID")
        val categoryName = args.getString("ARG_CATEGORY_NAME") ?: ""
        val appliedFilters = args.getParcelableArrayList<ABaseFilterDataItem>("ARG_FILTERS") ?: arrayListOf()

        model.setCategoryName(categoryName)

        fragmentTitle = categoryName
        // The observer is registered before the loads below start, so any filterChanges emission
        // they cause is not missed.
        model.filterChanges.observe(this, Observer<Unit> { updateFilterShortcut() })
        model.loadFilters(categoryId, appliedFilters)
        model.loadCategory(categoryId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results that carry data are handled here. Request codes 1, 12 and 6 each
        // map to one filter update on the view model, and every other code goes to the superclass.
        if (data != null && resultCode == Activity.RESULT_OK) when (requestCode) {
            1 -> {
                val (filterName, selectedFilterValues) = parseFilterIntent(data)
                model.updateFilter(filterName, selectedFilterValues)
            }
            12 -> {
                val changedFilters = data.getParcelableArrayListExtra<ABaseFilterDataItem>("arg-changed-filters") ?: arrayListOf()
                // Defaults to -1 when the extra is missing and is passed through as is.
                val forwardFilterPosition = data.getIntExtra("arg-composite-filter-position", -1)
                model.updateCompositeFilters(changedFilters, forwardFilterPosition)
            }
            6 -> {
                val filters = data.getParcelableArrayListExtra<ABaseFilterDataItem>("ARG_FILTERS") ?: arrayListOf()
                model.updateFilters(filters)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The filter menu is inflated only when the view model holds at least one filter, so
        // categories without filters get no filter entry.
        if (model.appliedFilters.size > 0) {
            inflater.inflate(MenuIds.menu_category_feed, menu)

            val menuFilter = menu.findItem(ViewIds.menu_filter)
            val menuFilterCountView = menuFilter.actionView
            // Taps on a custom action view do not reach onOptionsItemSelected, so the view needs
            // its own listener to open the filters.
            menuFilterCountView.setOnClickListener { startFiltersActivity() }
            val txtCount = menuFilterCountView.findViewById<TextView>(ViewIds.txt_title)

            // The badge is hidden at zero and otherwise shows the count; for example, 3 active
            // filters displays "3".
            if (filterCount == 0) txtCount.visibility = View.GONE else {
                txtCount.visibility = View.VISIBLE
                txtCount.text = filterCount.toString()
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        ViewIds.menu_filter -> {
            startFiltersActivity()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // builders -----------------------------------------------------------------------------------------------------------------------------------------------


    override fun mapToGroupieItems(items: List<FeedItemWrapper>): List<Item> =
            mapDefaultFeed(items, sourceScreen = SourceScreen.CATEGORY_FEED, localTermFilter = findLocalOnlineReservation(model.appliedFilters))

    // actions ------------------------------------------------------------------------------------------------------------------------------------------------

    private fun startFiltersActivity() {
        analytics.trackAction(ButtonActions.CATEGORY_FILTERS_MENU_FROM_ACTION_BAR)
        // Does nothing when the fragment is not attached to an activity; the analytics action is
        // still tracked.
        activity?.let { FeedFilterActivity.start(it, categoryId, model.appliedFilters) }
    }

    private fun updateFilterShortcut() {
        val travelFilter = findTravelOrLocalTerm(model.appliedFilters)
        val activeFilters = model.appliedFilters.filter { it.isActive() }
        val newCount = activeFilters.size

        // resetPagination runs before refreshBackendItems at the end, so the reload always follows
        // the reset.
        resetPagination()
        filterCount = newCount

        // A header row is built only when a travel or local-term filter exists; otherwise an empty
        // header list is passed.
        val headers = if (travelFilter != null) listOf(CategoryFiltersItem(travelFilter, categoryId, model.appliedFilters, FeedType.CATEGORY))
        else emptyList()
        groupieFeedAdapter.updateHeaders(headers)

        // Invalidating the menu makes onCreateOptionsMenu run again and redraw the badge with the
        // new filterCount.
        activity?.invalidateOptionsMenu()

        refreshBackendItems()
    }

    companion object {

        val TAG: String = CategoryFeedFragment::class.java.simpleName

        fun newInstance(categoryId: Long,
                        categoryName: String,
                        appliedFilters: ArrayList<ABaseFilterDataItem>?) = CategoryFeedFragment().apply {
            // A null filter list is stored as an empty ArrayList, which matches the fallback
            // onCreate uses when reading ARG_FILTERS.
            arguments = bundleOf(
                    "ARG_CATEGORY_ID" to categoryId,
                    "ARG_CATEGORY_NAME" to categoryName,
                    "ARG_FILTERS" to (appliedFilters ?: arrayListOf())
            )
        }
    }
}
