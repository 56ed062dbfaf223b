/*
 * Loads a feed page by page, ten items per page, and publishes each page's items to data on the
 * main thread. Subclasses supply feedItemApi and getFeedProductsData. handleResponse is their
 * helper: it records the server's total count and removes items whose id was already delivered
 * since the last reset. Each emission of feedItemApi advances page. update(true) clears the page,
 * the total and the known items before it requests again. Any update stops once page times ten
 * reaches the total.
 */
package app.feed.pagination

import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.models.feed.FeedItemId
import cz.zalvidor.domain.network.responses.base.ABasePaginationDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import io.reactivex.Observable

abstract class PaginationViewModel<FeedItem : FeedItemId, FeedResponse : ABaseResponse<out ABasePaginationDataResponse>> :
    BaseViewModel() {

    var data = MutableLiveData<List<FeedItem>>()

    protected abstract val feedItemApi: Observable<List<FeedItem>>

    private var page = 0
    /**
     * Stays at MAX_VALUE until the first response arrives, so hasDataToUpdate is true before any
     * total is known.
     */
    private var productsTotalCount = Int.MAX_VALUE
    /**
     * Holds every item delivered since the last reset and grows across pages.
     */
    private val knownItems = mutableListOf<FeedItem>()

    /**
     * The getter builds a new chain on each read; page grows once per emitted list, on the thread
     * where feedItemApi emits.
     */
    private val feedDataObservable: Observable<List<FeedItem>>
        get() = feedItemApi
            .doOnNext { log(this, "Data from API") }
            .doOnNext { page++ }
            .observeOn(mainThreadScheduler)

    protected open fun resetState() {
        page = 0
        productsTotalCount = Int.MAX_VALUE
        knownItems.clear()
    }


    fun startDataRequest() {
        subscribe(feedDataObservable, { data.value = it }, this::onError)
    }

    /**
     * For example, page 2 gives offset 20.
     */
    protected val offset: Int
        get() = page * ITEMS_PER_PAGE

    /**
     * page counts completed loads, so this is true both before and right after the first load.
     */
    val isFirstPage: Boolean
        get() = page <= 1

    /**
     * With a total of 25, after three loads 30 < 25 is false, so update stops requesting.
     */
    fun hasDataToUpdate(): Boolean = page * ITEMS_PER_PAGE < productsTotalCount

    protected fun handleResponse(response: ResponseWrapper<FeedResponse>): List<FeedItem> {
        // A failed response throws before productsTotalCount or knownItems change.
        if (!response.isSuccessful) throw ResponseException(response)
        productsTotalCount = response.body.data.pagination.totalCount
        var products = getFeedProductsData(response.body)
        products = filterDuplicities(products)
        return products
    }

    @Synchronized
    private fun filterDuplicities(productsData: List<FeedItem>): List<FeedItem> {
        val filteredItems = mutableListOf<FeedItem>()

        for (item in productsData) {
            var found = false
            for (knownItem in knownItems) {
                if (item.id == knownItem.id) {
                    found = true
                    break
                }
            }
            if (!found) {
                filteredItems.add(item)
                knownItems.add(item)
            }
        }

        return filteredItems
    }

    protected abstract fun getFeedProductsData(response: FeedResponse): List<FeedItem>

    /**
     * Without a reset this requests the next page; once the feed is exhausted it only logs, and
     * data keeps its last value.
     */
    fun update(reset: Boolean) {
        if (reset) {
            resetState()
        }
        if (!hasDataToUpdate()) {
            logError(this, "no data to update")
            return
        }
        startDataRequest()
    }

    companion object {
        private const val ITEMS_PER_PAGE = 10
    }
}
