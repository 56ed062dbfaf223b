/*
 * Carries one page of feed items with its pagination. Before handing out the list, it numbers each
 * item by its position across all pages. createFeedProducts changes the wrappers in place and
 * returns the same list rather than a copy.
 */
package cz.zalvidor.domain.network.responses.product.feed

import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.network.responses.base.ABasePaginationDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.PaginationDataItem

class ProductFeedResponse(responseType: String, data: Data) :
    ABaseResponse<ProductFeedResponse.Data>(responseType) {

    init {
        this.data = data
    }

    private val feedProducts: List<FeedItemWrapper> get() = data.items

    private fun createItem(wrapper: FeedItemWrapper, feedPosition: Int, favourite: Boolean = false) {
        wrapper.createItem(feedPosition, favourite)
    }

    fun createFeedProducts(favourite: Boolean = false): List<FeedItemWrapper> {
        val products = feedProducts
        // Positions continue from the page offset. With offset 20, the third item on the page gets
        // position 22.
        products.forEachIndexed { index, wrapper ->
            createItem(wrapper, data.pagination.offset + index, favourite)
        }
        return products
    }

    fun getTotalCount(): Int = data.pagination.totalCount

    class Data(
        pagination: PaginationDataItem,
        internal val items: List<FeedItemWrapper>
    ) : ABasePaginationDataResponse(pagination)
}
