package cz.zalvidor.domain.network.responses.common_data_items

/**
 * Where a page stands in a list: its [offset] and the [totalCount] of the whole list.
 */
class PaginationDataItem(
        val offset: Int,
        val totalCount: Int
)
