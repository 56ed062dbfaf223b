package cz.zalvidor.ui.groupie.items.family

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.network.responses.categories.CategoryDataItem
import kotlinx.android.synthetic.main.item_family_category.*

/** A category of the family screen, two on a row unless [fullWidth]; a click shows it ([onClick] with its id and name). */
class CategoryItem(
    private val category: CategoryDataItem,
    private val onClick: (Long, String) -> Unit
) : Item(category.id) {

    var fullWidth = false

    override fun getLayout() = R.layout.item_family_category

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txtName.text = category.name
        // The listener is set on every bind, so a recycled view reports this item's category.
        holder.itemView.setOnClickListener { onClick(category.id, category.name) }
    }

    // The card takes half the row, rounded down. spanCount 4 gives 2, and spanCount 3 gives 1.
    override fun getSpanSize(spanCount: Int, position: Int) = if (fullWidth) spanCount else spanCount / 2

    // fullWidth is part of equality, so the same category with a changed width is not equal.
    override fun equals(other: Any?) = this === other || other is CategoryItem && category == other.category && fullWidth == other.fullWidth

    // Built from the same fields as equals, so equal items hash alike.
    override fun hashCode() = 31 * category.hashCode() + fullWidth.hashCode()
}
