/*
 * Shows a single-select filter row with its label, current selection text and icon. Tapping the
 * row opens a dialog that lists the available values. Picking one writes the index into the item,
 * rebinds this holder and then calls the change callback. Because the item is changed in place,
 * every holder of that item sees the same selection.
 */
package app.feed.filter.viewholders

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.res.LayoutIds
import app.res.Styles
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.SingleSelectFilterDataItem
import cz.zalvidor.extensions.loadImage

class SingleSelectFilterViewHolder(parent: ViewGroup, private val filterChangedAction: () -> Unit) :
    PlainViewHolder(LayoutIds.item_feed_filter_single_select, parent), IFilterBindable {

    override fun onBind(item: ABaseFilterDataItem) {
        if (item !is SingleSelectFilterDataItem)
            throw IllegalArgumentException("Wrong filter data item, expected SingleSelectFilterDataItem, got: $item")

        itemView.findViewById<TextView>(ViewIds.txtLabel).text = item.label

        // Both branches set the text appearance because views are reused. A recycled row would
        // otherwise keep the previous item's active or inactive style.
        if (item.isActive()) {
            itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection).apply {
                TextViewCompat.setTextAppearance(this, Styles.FilterActive)
                text = item.selectedLabel
            }
        } else {
            itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection).apply {
                TextViewCompat.setTextAppearance(this, Styles.FilterInactive)
                text = item.resetLabel
            }
        }

        // The listener is replaced on each bind, so a tap always opens the dialog for the item
        // bound last.
        itemView.setOnClickListener { showSelectionDialog(item) }
        itemView.findViewById<ImageView>(ViewIds.imgIcon).loadImage(item.iconUrl)
    }

    private fun showSelectionDialog(filter: SingleSelectFilterDataItem) {
        MaterialDialog(context).show {
            title(text = filter.label)
            // Values are listed by their toString text. The item's stored position is preselected.
            listItemsSingleChoice(items = filter.availableValues.map { it.toString() },
                initialSelection = filter.selectedPosition) { _, index, _ ->
                filter.selectedPosition = index

                // The row is rebound before the callback, so it already shows the new selection
                // when listeners react.
                onBind(filter)
                filterChangedAction()
            }
        }
    }

}
