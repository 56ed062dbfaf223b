/*
 * Groupie section holding one TextItem with the given content, hidden when it has no items.
 */
package app.product.mapping

import app.feed.items.TextItem
import com.xwray.groupie.Group
import com.xwray.groupie.Section

class ProductSectionItem(
        group: Group?,
        content: String
) : Section(group) {

    init {
        hideWhenEmpty = true
        add(TextItem(content))
    }
}
