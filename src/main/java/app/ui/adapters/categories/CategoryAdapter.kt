package app.ui.adapters.categories

import android.view.View
import app.res.R
import app.ui.adapters.ABaseAdapter
import app.category.mapping.CategoryViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category

class CategoryAdapter : ABaseAdapter<CategoryViewHolder, Category>() {

    override val layoutId = R.layout.item_category

    override fun onCreateNewViewHolder(view: View) = CategoryViewHolder(view)

    fun updateSelection(position: Int, selected: Boolean) {
        notifyItemChanged(CategoryViewHolder.selectedPosition)
        CategoryViewHolder.selectedPosition = if (!selected) -1 else position
        notifyItemChanged(CategoryViewHolder.selectedPosition)
    }
}
