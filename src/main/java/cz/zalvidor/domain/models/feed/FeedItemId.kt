package cz.zalvidor.domain.models.feed

/**
 * Feed item known by its id (pages of a feed are joined by it).
 */
interface FeedItemId {
    /**
     * Pages are joined by id, so an id must be unique within a feed.
     */
    val id: Long
}
