/*
 * A Section that holds either a single loading row or nothing. setLoading switches between the two
 * by replacing the section's contents.
 */
package app.feed.filters.items

import com.xwray.groupie.Section
import app.feed.items.LayoutItem
import app.res.R

class FeedLoadingSection : Section() {

    private fun showEmpty() {
        update(emptyList())
    }

    private fun showLoading() {
        update(listOf(LayoutItem(R.layout.partial_feed_item_loading)))
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            showEmpty()
        }
    }
}
