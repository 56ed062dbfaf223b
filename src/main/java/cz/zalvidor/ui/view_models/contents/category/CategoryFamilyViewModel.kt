/*
 * Loads a category family screen and a short product feed for its selected filter, handing each
 * result to the caller as fresh LiveData. handleResponse stores the selected filter and the
 * flattened category filters. getFilters, mainFilters and the feed request all read that stored
 * state, so they only reflect a family response once getData has delivered one. Requests run on
 * the io scheduler and deliver on the main scheduler, and failures are passed to onError.
 */
package cz.zalvidor.ui.view_models.contents.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.analytics_events.content.FamilyButtonEvent
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.MultiSelectFilterDataItem
import cz.zalvidor.domain.network.responses.categories.family.FamilyResponse
import cz.zalvidor.domain.network.responses.product.feed.ProductFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import app.filter.toFilterDataItems
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CategoryFamilyViewModel : ABaseViewModel() {

    /**
     * Must be set before getSelectedData, since building that request reads category.id right
     * away.
     */
    lateinit var category: Category
    private var selectedFilter: MultiSelectFilterDataItem? = null
    private var categoryFilters: ArrayList<CategoryFilter> = arrayListOf()

    /**
     * Each read passes the stored list through updateMainFamilyFilter, so the selected filter is
     * swapped in on read while the backing list stays unchanged.
     */
    var mainFilters: ArrayList<ABaseFilterDataItem> = arrayListOf()
        get() = updateMainFamilyFilter(field)

    /**
     * Every call starts a new request and returns a new LiveData.
     */
    fun getData(): LiveData<FamilyResponse.Data> {
        val result = MutableLiveData<FamilyResponse.Data>()
        subscribe(getDataObservable(),
            onNext = { result.value = it },
            onError = { onError(it) })
        return result
    }

    fun getSelectedData(): LiveData<List<FeedItemWrapper>> {
        val result = MutableLiveData<List<FeedItemWrapper>>()
        subscribe(getSelectedDataObservable(),
            onNext = { result.value = it },
            onError = { onError(it) })
        return result
    }

    fun getFilters(categoryId: Long): ArrayList<ABaseFilterDataItem> {
        // Only filters from the last family response whose categoryId matches are kept, e.g. those
        // with id 5 when called with 5.
        val filters = categoryFilters.filter { it.categoryId == categoryId }
        val categories = filters.toFilterDataItems()
        return updateMainFamilyFilter(categories)
    }

    fun logButton(title: String, type: FamilyButtonEvent.FamilyButtonType) {
        analytics().log(FamilyButtonEvent(title, type))
    }

    // MARK: - Fetchers
    private fun getDataObservable(): Observable<FamilyResponse.Data> =
        api().categoryFamily
            .map { handleResponse(it) }
            .observeOn(mainScheduler())
            .subscribeOn(Schedulers.io())

    /**
     * The selected filter is sent as a one-item list, or as an empty list when the last family
     * response had none.
     */
    private fun getSelectedDataObservable(): Observable<List<FeedItemWrapper>> =
        api().getProductFeed(0, 9, category.id, wrapSelectedFilter())
            .map { handleSelectedResponse(it) }
            .observeOn(mainScheduler())
            .subscribeOn(Schedulers.io())

    private fun wrapSelectedFilter(): ArrayList<ABaseFilterDataItem> {
        val filter = selectedFilter ?: return arrayListOf()
        return arrayListOf(filter)
    }

    // MARK: - Handlers
    private fun handleResponse(response: ResponseWrapper<FamilyResponse>): FamilyResponse.Data {
        // A non-successful response throws ResponseException, which reaches onError through the
        // subscription.
        if (!response.isSuccessful) throw ResponseException(response)
        val subscriptions = response.body.data

        // Overwritten on every family response; a null value makes updateMainFamilyFilter return
        // its input untouched.
        selectedFilter = subscriptions.selected.filter

        val filters = subscriptions.categories.filters
        val categories = ArrayList<CategoryFilter>()
        filters.forEach { categories.addAll(it.createFilters()) }
        categoryFilters = categories

        // createItem is called with each product's position, and the same list is then returned.
        subscriptions.selected.products.items.forEachIndexed { index, product ->
            product.createItem(index)
        }

        return subscriptions
    }

    private fun handleSelectedResponse(response: ResponseWrapper<ProductFeedResponse>): List<FeedItemWrapper> {
        if (!response.isSuccessful) throw ResponseException(response)
        val products = response.body.data.items
        products.forEachIndexed { index, product ->
            product.createItem(index)
        }
        return products
    }

    // MARK: - Filter logic
    // Replaces the filter with the selected filter's name by the selected filter itself, placed last
    private fun updateMainFamilyFilter(filters: ArrayList<ABaseFilterDataItem>): ArrayList<ABaseFilterDataItem> {
        // With [A, B, C] and a selected filter named B, this gives [A, C, selected]; if no name
        // matches, the result is [A, B, C, selected].
        val filter = selectedFilter ?: return filters
        val result = arrayListOf<ABaseFilterDataItem>()
        filters.forEach {
            if (it.name != filter.name) result.add(it)
        }
        result.add(filter)
        return result
    }

    companion object

}
