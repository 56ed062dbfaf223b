/*
 * Shows a multi-select filter as one row: its label, its icon and either the selected values or
 * the reset label. A click opens a multi-choice dialog, and the result is written straight into
 * the item's values. The row then re-binds itself and notifies its owner through
 * filterChangedAction. The selection therefore lives in the filter data, not in the view holder.
 */
package cz.zalvidor.ui.adapters.view_holders.contents.feed.filter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.feed.filter.viewholders.IFilterBindable
import app.res.LayoutIds
import app.res.Styles
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.MultiSelectFilterDataItem
import cz.zalvidor.extensions.loadImage

/** Filter row of a plain MULTI_SELECT filter: the chosen labels, a click opens a multi-choice dialog. */
class ChoiceFilterViewHolder(parent: ViewGroup, private val filterChangedAction: () -> Unit) :
    PlainViewHolder(LayoutIds.item_feed_filter_single_select, parent), IFilterBindable {

    override fun onBind(item: ABaseFilterDataItem) {
        // Any other kind of filter item is a wiring error and fails at once with
        // IllegalArgumentException.
        if (item !is MultiSelectFilterDataItem)
            throw IllegalArgumentException("Wrong filter data item, expected MultiSelectFilterDataItem, got: $item")

        itemView.findViewById<TextView>(ViewIds.txtLabel).text = item.label

        itemView.findViewById<AppCompatTextView>(ViewIds.txtSelection).apply {
            // For example, values A, B and C with A and C selected show "A, C" in the active
            // style; an inactive filter shows its reset label in the inactive style.
            if (item.isActive()) {
                TextViewCompat.setTextAppearance(this, Styles.FilterActive)
                text = item.availableValues.filter { it.selected }.joinToString { it.label }
            } else {
                TextViewCompat.setTextAppearance(this, Styles.FilterInactive)
                text = item.resetLabel
            }
        }

        // The listener is reset on every bind, so the dialog always works on the item currently
        // bound.
        itemView.setOnClickListener { showSelectionDialog(item) }
        itemView.findViewById<ImageView>(ViewIds.imgIcon).loadImage(item.iconUrl)
    }

    private fun showSelectionDialog(filter: MultiSelectFilterDataItem) {
        // The indices of the selected values preselect the dialog's checkboxes; selected flags
        // [false, true, true] give [1, 2].
        val selected = filter.availableValues.indices.filter { filter.availableValues[it].selected }.toIntArray()
        MaterialDialog(context).show {
            title(text = filter.label)
            // allowEmptySelection lets the user clear every value, and the callback marks each
            // value selected exactly when its index was chosen.
            listItemsMultiChoice(items = filter.availableValues.map { it.label },
                initialSelection = selected, allowEmptySelection = true) { _, indices, _ ->
                filter.availableValues.forEachIndexed { index, value -> value.selected = index in indices }

                // The row is re-bound first, so it already shows the new selection when the owner
                // reacts.
                onBind(filter)
                filterChangedAction()
            }
            positiveButton(android.R.string.ok)
        }
    }
}
