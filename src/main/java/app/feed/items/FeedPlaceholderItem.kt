package app.feed.items

import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.ui.groupie.items.FeedPlaceholders

/**
 * The grey cards a feed shows while its first page loads (under the name the category feed uses).
 */
object FeedPlaceholderItem {
    /**
     * Built by the same placeholders() call as core FeedPlaceholders.
     */
    fun createPlaceholders(): List<Item> = FeedPlaceholders.placeholders()
}
