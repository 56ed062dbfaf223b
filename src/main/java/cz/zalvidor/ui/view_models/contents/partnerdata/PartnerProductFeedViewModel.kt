/*
 * Pages through a partner profile's product list for a feed. startDataRequest(profileId) stores
 * the id and then starts the base class's loading. Each page request uses that id and the base
 * class's current offset, ten items at a time.
 */
package cz.zalvidor.ui.view_models.contents.partnerdata

import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.network.responses.product.feed.ProductFeedResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.ui.view_models.base.ABasePaginationViewModel
import io.reactivex.Observable

class PartnerProductFeedViewModel : ABasePaginationViewModel<FeedItemWrapper, ProductFeedResponse>()  {

    /**
     * Stays -1 until startDataRequest(profileId) stores a real id.
     */
    private var profileId: Long = -1

    // Falls back to an empty page when no request is available
    override val feedItemApi: Observable<List<FeedItemWrapper>>
        get() = apiRequest?.map { handleResponse(it) } ?: Observable.just(emptyList())

    fun startDataRequest(profileId: Long) {
        this.profileId = profileId
        startDataRequest()
    }

    private val apiRequest: Observable<ResponseWrapper<ProductFeedResponse>>?
        get() {
            // The offset is read each time the getter runs, so every access builds the request for
            // the page that is current then.
            val offset = this.offset
            return api.getPartnerProfileProductList(profileId, offset = offset, limit = 10)
        }

    override fun getFeedProductsData(response: ProductFeedResponse): List<FeedItemWrapper> {
        return response.createFeedProducts()
    }
}
