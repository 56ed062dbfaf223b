package app.core.ui.groupie.items

import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.ui.groupie.items.FeedPlaceholders as Placeholders

/**
 * The grey cards a feed shows while its first page loads (under the name the partner's products feed uses).
 */
object FeedPlaceholders {
    /**
     * Built by the same placeholders() call as FeedPlaceholderItem.
     */
    fun createPlaceholderItems(): List<Item> = Placeholders.placeholders()
}
