/*
 * Runs a paged category feed on PaginationViewModel. feedItemApi requests ten products from the
 * current offset using categoryId and appliedFilters. appliedFilters is the only filter state:
 * loadFilters replaces it with the category's filters from the API, and updateFilter,
 * updateCompositeFilters and updateFilters edit or replace it. Each of these ends by firing
 * filterChanges so the screen reloads. categoryId stays -1 until loadCategory or loadFilters sets
 * it.
 */
package cz.zalvidor.ui.view_models.contents.feed_products

import androidx.lifecycle.MutableLiveData
import app.feed.pagination.PaginationViewModel
import app.filter.selectFilterValues
import app.filter.toFilterDataItems
import app.filter.updateNewFiltersWithPreviousValues
import cz.zalvidor.domain.analytics_events.content.ContentListEvent
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.network.responses.categories.CategoryResponse
import cz.zalvidor.domain.network.responses.product.feed.ProductFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.extensions.logFilterAnalytics
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The products of one category, filtered by the category's filters. [filterChanges] fires whenever the filters
 * change (loaded or edited); the feed then loads again from its first page.
 */
class CategoryFeedViewModel : PaginationViewModel<FeedItemWrapper, ProductFeedResponse>() {

    /**
     * updateFilter and updateCompositeFilters mutate this list in place. loadFilters first stores
     * the caller's own list, so those edits reach that list too.
     */
    var appliedFilters = arrayListOf<ABaseFilterDataItem>()
        private set

    val filterChanges = MutableLiveData<Unit>()

    private var categoryId = -1L
    private var categoryName = ""

    /**
     * Read anew for each page, so it picks up the current offset and filters. The page size is 10.
     */
    override val feedItemApi: Observable<List<FeedItemWrapper>>
        get() = api.getCategoryProducts(offset, 10, categoryId, appliedFilters)
            .map(::handleResponse)

    override fun getFeedProductsData(response: ProductFeedResponse) = response.createFeedProducts()

    fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
    }

    /**
     * Logs with the current categoryName, so setCategoryName must come first or an empty name is
     * logged.
     */
    fun loadCategory(categoryId: Long) {
        this.categoryId = categoryId
        analytics.logEvent(ContentListEvent(categoryId.toString(), categoryName, ContentListEvent.ContentType.CATEGORY))
    }

    // The category's filters from the API, keeping the selection of the filters the feed was opened with
    fun loadFilters(categoryId: Long, previousFilters: ArrayList<ABaseFilterDataItem>) {
        this.categoryId = categoryId
        // Applied at once, so a page can load with the previous filters before the response
        // arrives.
        appliedFilters = previousFilters
        // The new filters keep the selections of the previously active ones. On error
        // appliedFilters stays previousFilters, and filterChanges still fires so the feed loads
        // with them.
        subscribeData(
            observable = getApiWithLoading(api.getCategoryInfo(categoryId))
                .map(::handleCategoryResponse)
                .map { data -> data.filters.map { it.createFilter(categoryId) }.toFilterDataItems() }
                .doOnNext { it.updateNewFiltersWithPreviousValues(previousFilters.filter(ABaseFilterDataItem::isActive)) }
                .subscribeOn(Schedulers.io())
                .observeOn(mainThreadScheduler),
            onNext = {
                appliedFilters = it
                filterChanges.value = Unit
            },
            onError = {
                onError(it)
                filterChanges.value = Unit
            }
        )
    }

    private fun handleCategoryResponse(response: ResponseWrapper<CategoryResponse>) =
        if (response.isSuccessful) {
            response.body.data
        } else {
            throw ResponseException(response)
        }

    /**
     * Selects the values on the named filter in place, then logs and fires through updateFilters
     * with the same list.
     */
    fun updateFilter(filterName: String, selectedValues: List<String>) {
        selectFilterValues(appliedFilters, filterName, selectedValues)
        updateFilters(appliedFilters)
    }

    // Replaces the sub-filters of the composite filter at the given position
    fun updateCompositeFilters(changedFilters: ArrayList<ABaseFilterDataItem>, position: Int) {
        // If the position is out of range or the filter is not composite, nothing changes and no
        // event fires.
        val parentFilter = appliedFilters.getOrNull(position) as? CompositeFilterDataItem ?: return
        parentFilter.filters.clear()
        parentFilter.filters.addAll(changedFilters)
        updateFilters(appliedFilters)
    }

    /**
     * Replaces the reference and logs the filters under categoryName before the feed is told to
     * reload.
     */
    fun updateFilters(filters: ArrayList<ABaseFilterDataItem>) {
        appliedFilters = filters
        logFilterAnalytics(categoryName, appliedFilters)
        filterChanges.value = Unit
    }
}
