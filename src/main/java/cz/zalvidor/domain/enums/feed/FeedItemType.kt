/*
 * Kinds of feed item by key: a product, a campaign, or UNKNOWN.
 */
package cz.zalvidor.domain.enums.feed

import cz.zalvidor.domain.enums.EnumKey

enum class FeedItemType(override val key: String) : EnumKey {
    PRODUCT("product"),
    CAMPAIGN("campaign"),
    UNKNOWN("unknown")
}
