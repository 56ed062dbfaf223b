/*
 * Renders a multi-select filter row. Each holder builds its three-column grid of choices once, at
 * construction. Each bind then sets the row label and replaces the grid's items with the item's
 * available values. Choice changes reach the caller through the callback handed to the adapter.
 */
package app.feed.filter.viewholders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.mapping.MultiSelectFilterAdapter
import app.res.DimenIds
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.MultiSelectFilterDataItem
import cz.zalvidor.ui.views.GridSpacingDecoration

class RichMultiSelectFilterViewHolder(
    parent: ViewGroup,
    filterChangedAction: () -> Unit
) : PlainViewHolder(LayoutIds.item_feed_filter_rich_multi_select, parent), IFilterBindable {

    private val multiSelectFilterAdapter = MultiSelectFilterAdapter(filterChangedAction)

    /**
     * Setup runs once per holder rather than per bind. Adding the spacing decoration on every bind
     * would stack another decoration each time.
     */
    init {
        val spacing = context.resources.getDimensionPixelSize(DimenIds.offset_small)
        itemView.findViewById<RecyclerView>(ViewIds.rvChoices).also {
            it.layoutManager = GridLayoutManager(it.context, 3)
            // The grid layout and the spacing decoration are both given the same column count, 3.
            it.addItemDecoration(GridSpacingDecoration(spacing, 3))
            it.adapter = multiSelectFilterAdapter
        }
    }

    override fun onBind(item: ABaseFilterDataItem) {
        // Only MultiSelectFilterDataItem is accepted; any other filter item fails the bind with an
        // exception.
        if (item !is MultiSelectFilterDataItem)
            throw IllegalArgumentException("Wrong filter data item, expected MultiSelectFilterDataItem, got: $item")
        itemView.findViewById<TextView>(ViewIds.txtLabel).text = item.label
        multiSelectFilterAdapter.setItems(item.availableValues)
    }

    companion object

}
