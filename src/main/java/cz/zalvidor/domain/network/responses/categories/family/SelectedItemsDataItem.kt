/*
 * Carries a list of feed item wrappers together with the pagination data that comes with it.
 */
package cz.zalvidor.domain.network.responses.categories.family

import cz.zalvidor.domain.models.feed.FeedItemWrapper
import cz.zalvidor.domain.network.responses.common_data_items.PaginationDataItem

class SelectedItemsDataItem(
    val items: List<FeedItemWrapper>,
    val pagination: PaginationDataItem,
)
