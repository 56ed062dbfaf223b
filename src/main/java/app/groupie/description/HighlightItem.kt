/*
 * Shows a highlight string as the text of the row's root view, which bind casts to TextView, so
 * the layout's root must be one.
 */
package app.groupie.description

import android.widget.TextView

import cz.zalvidor.core.R

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * The item id comes from the text's hash, so rows with identical text share an id, in line with
 * the text-based equals and hashCode below.
 */
class HighlightItem(private val text: String) : Item(text.hashCode().toLong()) {

    override fun toString(): String {
        return "HighlightItem(text=$text)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighlightItem) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun getLayout(): Int = R.layout.item_product_highlight

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView as TextView).text = text
    }
}
