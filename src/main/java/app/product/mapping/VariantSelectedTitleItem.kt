/*
 * Shows the selected variant's title with an optional second line built from a pair of texts.
 * Equality, hashCode and toString all derive from the title and the texts, and every instance
 * passes 0L as its id.
 */
package app.product.mapping

import android.view.View
import app.res.LayoutIds
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_product_variant_selected_title.*

class VariantSelectedTitleItem(
    private val title: String,
    private val texts: Pair<String, String>
) : BaseGroupieItem(0L) {

    init {
        extras["DECORATION_AVAILABILITY"] = "DECORATION_AVAILABILITY"
    }

    override fun getLayout(): Int = LayoutIds.item_product_variant_selected_title

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txtSelectedTitle.text = title

        // The line hides only when both parts are empty; ("A", "") still shows, as "A" followed by
        // a newline.
        if(texts.first.isEmpty() && texts.second.isEmpty()) {
            holder.txtSelectedSecondLine.visibility = View.GONE
        } else {
            holder.txtSelectedSecondLine.visibility = View.VISIBLE
            holder.txtSelectedSecondLine.text = "${texts.first}\n${texts.second}"
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is VariantSelectedTitleItem
                    && title == other.title
                    && texts == other.texts -> true
            else -> false
        }
    }

    // A 31-based combination of the same two fields that equals compares.
    override fun hashCode() = 31 * title.hashCode() + texts.hashCode()
    override fun toString() = "VariantSelectedTitleItem(title=$title, texts=$texts)"
}
