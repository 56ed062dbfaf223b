/*
 * Kinds of feed, with no key, so only the constant name or ordinal identifies one.
 */
package cz.zalvidor.domain.enums.feed

enum class FeedType {
    CATEGORY,
    GIFTS,
    CAMPAIGN,
    UNKNOWN
}
