/*
 * Selectable label for one value of a multi-select filter. A tap flips the selected flag on the
 * shared data object, redraws only the selection state through a payload, and then notifies the
 * owner through filterChanged. Equality and hash follow data, so the adapter's diff treats items
 * holding equal values as the same row.
 */
package app.family.items

import android.view.View
import android.view.ViewGroup
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.models.filters.ui.MultiSelectFilterValueItem
import kotlinx.android.synthetic.main.item_feed_filter_rich_multi_select_choice_item_family.*

class MultiSelectFilterItem(
    val data: MultiSelectFilterValueItem,
    private val filterChanged: () -> Unit
) : Item() {

    companion object {
        private const val PAYLOAD_CHANGED = "PAYLOAD_CHANGED"
    }

    override fun getLayout(): Int = R.layout.item_feed_filter_rich_multi_select_choice_item_family

    override fun equals(other: Any?): Boolean {
        return other is MultiSelectFilterItem && data == other.data
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        itemView.let {
            // Margins are set once, when the holder is created. The cast assumes the row's layout
            // params are MarginLayoutParams and throws otherwise.
            val spacing = itemView.context.resources.getDimensionPixelSize(R.dimen.product_item_padding)

            (itemView.layoutParams as ViewGroup.MarginLayoutParams).let { margins ->
                margins.leftMargin = spacing
                margins.rightMargin = spacing
            }
        }

        return super.createViewHolder(itemView)
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txt_label.text = data.label
        holder.txt_label.setOnClickListener {
            // Mutates data in place, so anyone holding the same MultiSelectFilterValueItem sees
            // the new state.
            data.selected = data.selected.not()
            notifyChanged(PAYLOAD_CHANGED)
            filterChanged()
        }
        holder.txt_label.isSelected = data.selected
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // The payload path only refreshes isSelected, skipping the rebind of text and listener;
        // any other payload falls back to a full bind.
        if (payloads.contains(PAYLOAD_CHANGED)) {
            holder.txt_label.isSelected = data.selected
        } else {
            bind(holder, position)
        }
    }

    // Takes one column whatever the grid's span count is.
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 1
    }
}
