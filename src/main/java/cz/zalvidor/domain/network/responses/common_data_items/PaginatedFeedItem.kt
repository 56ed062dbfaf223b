package cz.zalvidor.domain.network.responses.common_data_items

import cz.zalvidor.domain.models.feed.FeedItemWrapper

/**
 * A first page of a feed with its pagination.
 */
class PaginatedFeedItem(
        val items: List<FeedItemWrapper>,
        val pagination: PaginationDataItem
)
