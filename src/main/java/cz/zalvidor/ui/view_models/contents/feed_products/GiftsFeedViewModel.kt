/*
 * Drives a paged gift product feed that is narrowed by the filter items held in filters.
 * apiFilters fetches the filter definitions, unwraps the response and turns the definitions into
 * filter items. It then stores them and hands them on the main thread to the LiveData from
 * getFiltersData. Each page request sends the current offset, a page size of 10 and the current
 * filters. Changes made through updateFilters, updateSingleSelectFilter or
 * onCompositeFilterStateResult therefore shape the pages requested after them.
 */
package cz.zalvidor.ui.view_models.contents.feed_products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed.pagination.PaginationViewModel
import app.filter.selectFilterValues
import app.filter.toFilterDataItems
import app.res.StringIds2
import cz.zalvidor.app.App
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.network.responses.product.feed.GiftFiltersResponse
import cz.zalvidor.domain.network.responses.product.feed.ProductFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.extensions.logFilterAnalytics
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GiftsFeedViewModel : PaginationViewModel<FeedItemWrapper, ProductFeedResponse>() {

    var filters = arrayListOf<ABaseFilterDataItem>()
        private set

    /**
     * Counts only the items whose isActive is true, so it is zero while filters is empty.
     */
    val filterActiveCount: Int
        get() = filters.filter(ABaseFilterDataItem::isActive).size

    /**
     * This is a getter, so each access builds a new chain. storeFilters runs before the switch to
     * the main thread, so filters is already replaced when observers get the list.
     */
    private val apiFilters
        get() = getApiWithLoading(api.getGiftFilters())
            .map(::handleFilterResponse)
            .map(::convertFilters)
            .doOnNext(::storeFilters)
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)

    /**
     * A failed response throws ResponseException inside map, which ends the stream with an error
     * that getFiltersData routes to onError.
     */
    private fun handleFilterResponse(response: ResponseWrapper<GiftFiltersResponse>) =
        if (response.isSuccessful) {
            response.body.data
        } else {
            throw ResponseException(response)
        }

    private fun convertFilters(response: GiftFiltersResponse.Data): ArrayList<ABaseFilterDataItem> {
        // Each definition is created with 0L as its argument before the list is converted to
        // filter items.
        val filters = response.filters.map { it.createFilter(0L) }
        return filters.toFilterDataItems()
    }

    private fun storeFilters(filters: ArrayList<ABaseFilterDataItem>) {
        this.filters = filters
    }

    /**
     * This is read anew for every page, so a request uses whatever filters list is current when it
     * is built.
     */
    override val feedItemApi: Observable<List<FeedItemWrapper>>
        get() = api.getGiftProducts(offset, 10, filters)
            .map(::handleResponse)

    /**
     * Each call returns a new LiveData and starts a new fetch, which also overwrites any filters
     * the user has changed.
     */
    fun getFiltersData(): LiveData<ArrayList<ABaseFilterDataItem>> {
        val liveData = MutableLiveData<ArrayList<ABaseFilterDataItem>>()
        subscribeData(
            observable = apiFilters,
            onNext = { liveData.postValue(it) },
            onError = ::onError
        )
        return liveData
    }

    fun startDataFeedRequest() = update(true)

    override fun getFeedProductsData(response: ProductFeedResponse) = response.createFeedProducts()

    fun updateFilters(filters: ArrayList<ABaseFilterDataItem>) {
        this.filters = filters
        logFilterAnalytics(App.getString(StringIds2.bottom_gifts), this.filters)
    }

    fun updateSingleSelectFilter(filterName: String, selectedValue: List<String>) {
        selectFilterValues(filters, filterName, selectedValue)
    }

    // Replaces the sub-filters of the composite filter at the given index
    fun onCompositeFilterStateResult(changedFilters: ArrayList<ABaseFilterDataItem>, index: Int) {
        // The item at index must be a CompositeFilterDataItem, or the cast throws.
        val parentFilter = this.filters[index] as CompositeFilterDataItem
        // The sub-filters are replaced in place, so the parent keeps its position and identity in
        // filters.
        parentFilter.filters.clear()
        parentFilter.filters.addAll(changedFilters)
        // The same list is passed back through updateFilters so that the change is logged to
        // analytics.
        updateFilters(this.filters)
    }
}
