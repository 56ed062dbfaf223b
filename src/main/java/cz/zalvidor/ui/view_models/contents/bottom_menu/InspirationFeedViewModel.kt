/*
 * Drives a paginated product feed that switches between an inspiration listing and a keyword
 * search, and also supplies the user's location label and flash news. The pagination base class
 * reads feedItemApi. That getter asks getApiRequest, which picks an endpoint from the mutable
 * searchMode and keyword fields. setSearchMode and updateKeyword change those fields and then call
 * update(true). Results reach the UI through LiveData: location, a clear-feed signal, a
 * reset-empty-state signal, and a new LiveData for each flash news request. Location is fetched
 * when the object is built and again on every resetState.
 */
package cz.zalvidor.ui.view_models.contents.bottom_menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.zalvidor.domain.analytics_events.actions.SearchEvent
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.flash_news.FlashNewsDataItem
import cz.zalvidor.domain.network.responses.flash_news.FlashNewsResponse
import cz.zalvidor.domain.network.responses.product.feed.ProductFeedResponse
import cz.zalvidor.domain.network.responses.user.UserProfileResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABasePaginationViewModel
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.rx.Optional

import io.reactivex.Observable

class InspirationFeedViewModel : ABasePaginationViewModel<FeedItemWrapper, ProductFeedResponse>() {

    /**
     * False selects the inspiration endpoint; true selects the search endpoint using keyword.
     */
    private var searchMode = false

    init {
        downloadUserLocation()
    }

    private val userLocationLiveData: MutableLiveData<String> = MutableLiveData()
    private val clearFeedLiveData = MutableLiveData<Unit>()
    private val resetEmptyStateLiveData = MutableLiveData<Unit>()

    /**
     * Stored trimmed and lowercased; while search mode is on, an empty value means no request is
     * sent.
     */
    private var keyword = ""

    private fun downloadUserLocation() {
        subscribe(
            getUserLocationRequest(),
            {
                getUserLocationLiveData().setValue(it)
            },
            {
                onError(it)
            }
        )
    }

    private fun handleResponse(wrapper: ResponseWrapper<UserProfileResponse>): UserProfileResponse.Data {
        if (wrapper.isSuccessful) {
            return wrapper.body.data
        }
        throw ResponseException(wrapper)
    }

    /**
     * Throws ResponseException when the wrapper is unsuccessful, stores the profile, then emits
     * the municipality name, or "" when there is none, on the main thread.
     */
    private fun getUserLocationRequest(): Observable<String> {
        return api.userInfo
            .map {
                handleResponse(it)
            }
            .map {
                it.storeUserProfile(preferences, database)
            }
            .map { it.municipality?.name ?: "" }
            .observeOn(mainThreadScheduler)
    }

    // Returns null when search mode is on but no keyword has been entered yet
    private fun getApiRequest(): Observable<ResponseWrapper<ProductFeedResponse>>? {
        // The base class's offset is sent as the page number, and both endpoints request 10 items.
        val page = offset
        return if (searchMode) {
            if (keyword.isEmpty()) {
                // Returning null makes feedItemApi emit an empty list instead of calling the API.
                resetEmptyState()
                null
            } else {
                // The empty state is reset as each search response arrives.
                api.getSearchProducts(keyword, page, 10)
                    .doOnNext { resetEmptyState() }
            }
        } else {
            api.getInspirationProducts(page, 10)
        }
    }

    private fun getFlashNewsDataObservable(): Observable<FlashNewsDataItem> {
        // The filter drops empty Optionals, so a response without flash news emits nothing and the
        // caller's LiveData keeps no value.
        return api.getFlashNews()
            .map { handleFlashNewsResponse(it) }
            .filter { !it.isEmpty }
            .map { it.get() }
            .observeOn(mainThreadScheduler)
    }

    private fun resetEmptyState() {
        // postValue lets this run from any thread, including the network callback in doOnNext.
        resetEmptyStateLiveData.postValue(Unit)
    }

    /**
     * Falls back to a single empty list when getApiRequest returns null.
     */
    override val feedItemApi: Observable<List<FeedItemWrapper>>
        get() = getApiRequest()
            ?.map {
                handleResponse(it)
            } ?: Observable.just(emptyList())

    override fun resetState() {
        super.resetState()
        downloadUserLocation()
    }

    fun getClearFeedLiveData() = clearFeedLiveData

    /**
     * Each call makes a new LiveData and a new subscription, so observe the instance returned.
     */
    fun getFlashNewsData(): LiveData<FlashNewsDataItem> {
        val liveData = MutableLiveData<FlashNewsDataItem>()
        subscribe(
            getFlashNewsDataObservable(),
            {
                liveData.setValue(it)
            },
            {
                onError(it)
            },
        )
        return liveData
    }

    fun getResetEmptyStateLiveData() = resetEmptyStateLiveData
    fun getUserLocationLiveData() = userLocationLiveData
    fun isInSearchMode() = searchMode

    fun setSearchMode(inSearchMode: Boolean) {
        searchMode = inSearchMode
        // Leaving search clears the keyword and signals a cleared feed before the reload.
        if (!inSearchMode) {
            keyword = ""
            clearFeedLiveData.postValue(Unit)
        }
        update(true)
    }

    private fun handleFlashNewsResponse(wrapper: ResponseWrapper<FlashNewsResponse>): Optional<FlashNewsDataItem> {
        if (wrapper.isSuccessful) {
            return Optional(wrapper.body.data.flashNews)
        }
        throw ResponseException(wrapper)
    }

    fun markFlashMessageAsRead(viewHash: String) {
        // Failures go to onErrorSilent, and success is only logged.
        subscribe(
            api.markFlashNewsAsRead(viewHash).map { handleResponseMarkFlashMessageAsRead(it) },
            { log("flash message with hash $viewHash mark as read") },
            { onErrorSilent(it) }
        )
    }

    override fun getFeedProductsData(response: ProductFeedResponse): List<FeedItemWrapper> {
        return response.createFeedProducts()
    }

    private fun handleResponseMarkFlashMessageAsRead(wrapper: ResponseWrapper<BlankResponse>) {
        if (!wrapper.isSuccessful) {
            throw ResponseException(wrapper)
        }
    }

    fun updateKeyword(keywordFromUser: String) {
        // The trim removes characters up to and including space, so "  Shoes\n" becomes "shoes".
        // The feed reloads even when the result is empty, but analytics logs only a non-empty
        // keyword.
        keyword = keywordFromUser.trim { it <= ' ' }.toLowerCase()
        update(true)
        if (keyword.isNotEmpty()) {
            analytics.logEvent(SearchEvent(SearchEvent.SearchType.PRODUCT_FEED, keyword))
        }
    }
}
