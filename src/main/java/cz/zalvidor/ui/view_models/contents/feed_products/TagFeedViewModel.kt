/*
 * Serves a paged product feed for a single tag, 10 items per request, keyed by tagIdent.
 * startDataRequest(tagIdent) stores the tag and then starts the inherited request.
 */
package cz.zalvidor.ui.view_models.contents.feed_products

import app.feed.pagination.PaginationViewModel
import cz.zalvidor.domain.analytics_events.content.ContentListEvent
import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.network.responses.product.feed.ProductFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import io.reactivex.Observable

class TagFeedViewModel : PaginationViewModel<FeedItemWrapper, ProductFeedResponse>() {

    /**
     * This is a getter, so every page request reads the current offset and tagIdent.
     */
    private val apiRequest: Observable<ResponseWrapper<ProductFeedResponse>>
        get() = api.getTagProducts(offset, 10, tagIdent)

    override val feedItemApi: Observable<List<FeedItemWrapper>>
        get() = apiRequest.map(::handleResponse)

    /**
     * This stays empty until startDataRequest(String) sets it.
     */
    private var tagIdent = ""

    fun logTag(tagIdent: String, tagName: String) {
        analytics.logEvent(
            ContentListEvent(
                tagIdent, tagName,
                ContentListEvent.ContentType.TAG
            )
        )
    }

    override fun getFeedProductsData(response: ProductFeedResponse) = response.createFeedProducts()

    fun startDataRequest(tagIdent: String) {
        // The tag must be stored before the inherited request starts, since apiRequest reads it
        // when built.
        this.tagIdent = tagIdent
        startDataRequest()
    }
}
