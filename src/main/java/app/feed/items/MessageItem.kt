/*
 * Shows a plain message string, using its hash as the item id and the text itself for equality.
 */
package app.feed.items

import android.widget.TextView
import app.res.LayoutIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class MessageItem(private val text: String) : Item(text.hashCode().toLong()) {
    override fun getLayout() = LayoutIds.item_message

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView as TextView).text = text
    }

    override fun equals(other: Any?) = other is MessageItem && text == other.text

    override fun hashCode() = text.hashCode()
}
