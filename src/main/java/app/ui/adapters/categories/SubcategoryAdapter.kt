/*
 * Lists subcategories in item_subcategory rows with SubcategoryViewHolder holders. Each row's
 * whole view feeds one private subject of click holders. The clicks stream passes on only the
 * clicked Category and drops the rest of the holder.
 */
package app.ui.adapters.categories

import android.view.View
import app.res.R
import app.ui.adapters.ABaseAdapter
import app.category.mapping.SubcategoryViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.models.OnClickHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SubcategoryAdapter : ABaseAdapter<SubcategoryViewHolder, Category>() {

    override val layoutId = R.layout.item_subcategory

    /**
     * Kept private so only row bindings can emit; subscribers read the mapped clicks stream
     * instead.
     */
    private val clicksSubject = PublishSubject.create<OnClickHolder<Category>>()

    /** The subcategory of a clicked row. */
    val clicks: Observable<Category> = clicksSubject.map { it.data }

    override fun onCreateNewViewHolder(view: View) = SubcategoryViewHolder(view)

    override fun setOnClickListener(holder: SubcategoryViewHolder, item: Category) {
        bindOnClickSubject(clicksSubject, holder, holder.itemView, item)
    }
}
