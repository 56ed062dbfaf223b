/*
 * Shows categories as filter rows tied to one switch. A toggle in any row reaches onSwitchChanged
 * and flows out through switchChangedFlowable. In the other direction, setSwitchChecked stores a
 * flag that every row applies when it is rebound.
 */
package app.nearby.filter.category

import android.view.View
import app.res.LayoutIds
import app.ui.adapters.ABaseAdapter
import app.ui.adapters.holders.CategoryFilterViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

class CategoryFilterAdapter(
        dataset: List<Category>
) : ABaseAdapter<CategoryFilterViewHolder, Category>(dataset), CategoryFilterViewHolder.OnSwitchChanged {

    private val onSwitchChangedSubject = PublishSubject.create<Boolean>()
    /**
     * Starts true, so rows are enabled until setSwitchChecked says otherwise.
     */
    private var switchChecked = true

    fun setSwitchChecked(switched: Boolean) {
        switchChecked = switched
        notifyDataSetChanged()
    }

    val switchChangedFlowable: Flowable<Boolean>
        get() = onSwitchChangedSubject.toFlowable(BackpressureStrategy.LATEST)

    override val layoutId: Int = LayoutIds.item_nearby_filter_category

    override fun onCreateNewViewHolder(view: View) = CategoryFilterViewHolder(view, this)

    /**
     * Left empty and without a super call, so category rows get none of the base click handling.
     */
    override fun setOnClickListener(holder: CategoryFilterViewHolder, item: Category) {
    }

    /**
     * A null selected flag counts as unselected, and an empty dataset gives an empty list.
     */
    fun getSelectedIds() = dataset.filter { it.selected == true }.map { it.id }

    override fun onSwitchChanged(switched: Boolean) = onSwitchChangedSubject.onNext(switched)

    /**
     * Applies the current flag on every bind, which is why setSwitchChecked has to rebind all
     * rows.
     */
    override fun onBindViewHolder(holder: CategoryFilterViewHolder, position: Int) {
        holder.setEnabled(switchChecked)
        super.onBindViewHolder(holder, position)
    }

}
