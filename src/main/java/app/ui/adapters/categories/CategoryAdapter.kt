/*
 * Lists categories in item_category rows, creates a CategoryViewHolder for each row, and publishes
 * row clicks through categoryClicks. The selected row is stored in
 * CategoryViewHolder.selectedPosition, which every holder shares. So updateSelection must redraw
 * the previously selected row, move the marker, and then redraw the new row.
 */
package app.ui.adapters.categories

import android.view.View
import app.res.R
import app.ui.adapters.ABaseAdapter
import app.category.mapping.CategoryViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.models.OnClickHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CategoryAdapter : ABaseAdapter<CategoryViewHolder, Category>() {

    override val layoutId = R.layout.item_category

    private val categoryClicksSubject = PublishSubject.create<OnClickHolder<Category>>()

    /** A click on a category row: the category and its position. */
    val categoryClicks: Observable<OnClickHolder<Category>> = categoryClicksSubject

    override fun onCreateNewViewHolder(view: View) = CategoryViewHolder(view)

    override fun setOnClickListener(holder: CategoryViewHolder, item: Category) {
        bindOnClickSubject(categoryClicksSubject, holder, holder.itemView, item)
    }

    fun updateSelection(position: Int, selected: Boolean) {
        // For example, with row 2 selected, updateSelection(5, true) redraws row 2, sets the
        // marker to 5 and redraws row 5, while passing false sets the marker to -1.
        notifyItemChanged(CategoryViewHolder.selectedPosition)
        CategoryViewHolder.selectedPosition = if (!selected) -1 else position
        notifyItemChanged(CategoryViewHolder.selectedPosition)
    }
}
