/*
 * Lists the choice values of a multi-select filter. A click flips that value's `selected` flag,
 * redraws only that row and calls the `filterChangedAction` passed to the constructor. For
 * example, a value with `selected` false becomes true after one click and false again after a
 * second.
 */
package app.filter.mapping

import android.view.View
import cz.zalvidor.R
import cz.zalvidor.domain.models.OnClickHolder
import cz.zalvidor.domain.models.filters.ui.MultiSelectFilterValueItem
import app.ui.adapters.ABaseAdapter
import app.feed.filter.viewholders.RichMultiSelectChoiceItemViewHolder

class MultiSelectFilterAdapter(filterChangedAction: () -> Unit) :
    ABaseAdapter<RichMultiSelectChoiceItemViewHolder, MultiSelectFilterValueItem>() {

    /**
     * Every row inflates this one choice-item layout.
     */
    override val layoutId: Int = R.layout.item_feed_filter_rich_multi_select_choice_item

    init {
        subscribeClicks(recyclerView, { itemHolder: OnClickHolder<MultiSelectFilterValueItem> ->
            itemHolder.data.selected = !itemHolder.data.selected
            notifyItemChanged(itemHolder.position)
            filterChangedAction.invoke()
        }, ::onError)
    }

    override fun onCreateNewViewHolder(view: View): RichMultiSelectChoiceItemViewHolder {
        return RichMultiSelectChoiceItemViewHolder(view)
    }

}
