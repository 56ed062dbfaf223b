/*
 * Header group that shows the content as its title and hides when empty.
 */
package app.product.mapping

import app.list.mapping.HeaderItemBase
import com.xwray.groupie.Group

class HeaderTextItem(
        group: Group?,
        content: String
) : HeaderItemBase(group) {

    init {
        hideWhenEmpty = true
        setTitle(content)
    }
}
