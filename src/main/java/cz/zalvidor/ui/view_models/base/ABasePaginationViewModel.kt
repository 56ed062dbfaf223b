package cz.zalvidor.ui.view_models.base

import app.feed.pagination.PaginationViewModel

/** The paged feed view model (offset, next page, duplicates filtered), under the name the feed view models use. */
typealias ABasePaginationViewModel<FeedItem, FeedResponse> = PaginationViewModel<FeedItem, FeedResponse>
