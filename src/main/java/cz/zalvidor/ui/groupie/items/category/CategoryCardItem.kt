/*
 * A Groupie grid card for one category, whose item id is the category id. Span size and equality
 * depend on both the category and the width flag. The click listener is set on each bind and
 * reports the bound category.
 */
package cz.zalvidor.ui.groupie.items.category

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.network.responses.categories.CategoryDataItem
import kotlinx.android.synthetic.main.item_category_card.*

/** A category card, two on a row unless [isFullWidth]; a click shows the category ([onClick] with its id and name). */
class CategoryCardItem(
    private val category: CategoryDataItem,
    private val onClick: (Long, String) -> Unit
) : Item(category.id) {

    // Not used by bind: it changes only the span size and equality, so it has to be set before the
    // list lays the item out.
    var isFullWidth = false

    override fun getLayout() = R.layout.item_category_card

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txtName.text = category.name
        holder.itemView.setOnClickListener { onClick(category.id, category.name) }
    }

    // Otherwise half the span count by integer division: with 2 spans a card takes 1, and with 3
    // spans it also takes 1.
    override fun getSpanSize(spanCount: Int, position: Int) = if (isFullWidth) spanCount else spanCount / 2

    // The width flag is part of equality, so a comparison by equals treats a width change as
    // different content even though the id stays the same.
    override fun equals(other: Any?) = this === other || other is CategoryCardItem && category == other.category && isFullWidth == other.isFullWidth

    override fun hashCode() = 31 * category.hashCode() + isFullWidth.hashCode()
}
