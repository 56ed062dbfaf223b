package cz.zalvidor.ui.groupie.items

import app.feed.items.LayoutItem
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R

/**
 * The grey cards a feed shows while its first page loads.
 */
object FeedPlaceholders {
    /**
     * Three cards fill a screen while the first page loads.
     */
    private const val COUNT = 3

    /**
     * Each read builds a new list of new items. Nothing is cached.
     */
    val placeholders: List<Item>
        get() = placeholders()

    fun placeholders(): List<Item> = List(COUNT) { LayoutItem(R.layout.item_feed_placeholder) }
}
