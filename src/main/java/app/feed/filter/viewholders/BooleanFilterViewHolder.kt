/*
 * Binds a BooleanFilterDataItem to a row of label, description, icon and switch, and writes switch
 * changes back into that item before calling filterChangedAction.
 */
package app.feed.filter.viewholders

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.BooleanFilterDataItem
import cz.zalvidor.extensions.loadImage
import cz.zalvidor.extensions.setupWithValue

class BooleanFilterViewHolder(parent: ViewGroup,
                              private val filterChangedAction: (() -> Unit))
    : PlainViewHolder(LayoutIds.item_feed_filter_boolean, parent),
        IFilterBindable {

    override fun onBind(item: ABaseFilterDataItem) {
        if (item !is BooleanFilterDataItem) {
            throw IllegalArgumentException("Wrong filter data item, expected BooleanFilterDataItem, got: $item")
        }

        itemView.findViewById<TextView>(ViewIds.txtLabel).text = item.label
        itemView.findViewById<TextView>(ViewIds.txtDescription).setupWithValue(item.description)

        // Clearing the listener before setting isChecked keeps a recycled row from firing the
        // previous item's listener and reporting a change the user never made.
        itemView.findViewById<Switch>(ViewIds.switchValue).setOnCheckedChangeListener(null)
        itemView.findViewById<Switch>(ViewIds.switchValue).isChecked = item.checked

        itemView.findViewById<Switch>(ViewIds.switchValue).setOnCheckedChangeListener { _, isChecked ->
            item.checked = isChecked
            filterChangedAction()
        }

        itemView.findViewById<ImageView>(ViewIds.imgIcon).loadImage(item.iconUrl)
    }



}
