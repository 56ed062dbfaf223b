/*
 * Hands the binding of a range filter row to the RangeFilterView in its layout, passing the item
 * and the callback given at construction.
 */
package app.feed.filter.viewholders

import android.view.ViewGroup
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.range.RangeFilterDataItem
import cz.zalvidor.ui.views.filter.RangeFilterView

class RangeFilterViewHolder(parent: ViewGroup, private val filterChangedAction: () -> Unit) :
    PlainViewHolder(LayoutIds.item_feed_filter_range, parent), IFilterBindable {

    override fun onBind(item: ABaseFilterDataItem) {
        if (item !is RangeFilterDataItem) {
            throw IllegalArgumentException("Wrong filter data item, expected RangeFilterDataItem, got: $item")
        }

        // The view gets filterChangedAction so changes made in the range control can be reported
        // back to the creator of this holder.
        itemView.findViewById<RangeFilterView>(ViewIds.rangeFilter).setData(item, filterChangedAction)
    }
}
