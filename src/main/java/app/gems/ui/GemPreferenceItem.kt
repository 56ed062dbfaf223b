/*
 * Shows one category as a selectable grid cell whose label has a check or empty-heart icon on top;
 * a tap flips the category's active flag and asks for a partial rebind with a selection payload,
 * so only the icon and selected state are redrawn.
 */
package app.gems.ui

import app.res.Drawables
import app.res.LayoutIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem
import cz.zalvidor.extensions.setupCompoundDrawablesWithSize
import cz.zalvidor.utils.ui.ViewUtils
import kotlinx.android.synthetic.main.item_feed_filter_rich_multi_select_choice_item.*

internal class GemPreferenceItem(
    val data: CategoryConfigurationDataItem
) : Item(data.category.id) {

    override fun getLayout(): Int = LayoutIds.item_feed_filter_rich_multi_select_choice_item

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // text
        ViewUtils.apply {
            holder.txtLabel.text = data.category.name
        }

        // selection
        bindSelection(holder)

        // listener
        holder.itemView.setOnClickListener {
            // Changes the data object itself, so whoever holds this same data item sees the new
            // state.
            data.active = !data.active

            notifyChanged(PAYLOAD_SELECTION)
        }
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload list without the selection marker, including an empty one, falls back to the
        // full bind.
        if (payloads.contains(PAYLOAD_SELECTION)) {
            bindSelection(holder)
        } else {
            bind(holder, position)
        }
    }

    private fun bindSelection(holder: GroupieViewHolder) {
        ViewUtils.apply {
            holder.txtLabel.apply {
                val drawable = if (data.active) Drawables.ic_check else Drawables.ic_heart_empty

                setupCompoundDrawablesWithSize(
                    top = drawable
                )
            }

            holder.itemView.isSelected = data.active
        }
    }

    // Every cell takes exactly one span, whatever the grid's span count.
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    companion object {

        private const val PAYLOAD_SELECTION = "payload-selection-changed"
    }
}
