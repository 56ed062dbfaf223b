package cz.zalvidor.domain.models.feed

import cz.zalvidor.domain.enums.feed.ProductLabel

/**
 * Label of a feed product card; [type] is the API key of the [ProductLabel].
 */
data class FeedProductLabel(val type: String, val label: String) {

    /**
     * Null for a type key that ProductLabel does not list.
     */
    val typeEnum: ProductLabel?
        get() = ProductLabel.values().firstOrNull { it.key == type }
}
