/*
 * A Groupie list row for one single-select filter value shows the value's label, a summary of its
 * nested values, and an icon and padding that depend on its State. Assigning state, directly or
 * through toggle(), notifies the adapter with a state payload, so the payload bind refreshes only
 * the selection visuals instead of rebinding the whole row. The item id comes from the value's
 * hash, while equality compares both data and state.
 */
package ui.groupie.items.filter.select

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import cz.zalvidor.core.R

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import cz.zalvidor.domain.models.filters.ui.SingleSelectFilterValueItem

class SelectValueItem(
    val data: SingleSelectFilterValueItem,
    private val onClickListener: (SelectValueItem) -> Unit,
    state: State = State.DEFAULT,
    val nestedValues: List<String> = emptyList()
) : Item(data.value.hashCode().toLong()) {

    var state = state
        set(value) {
            field = value
            // Every assignment notifies, even when the new value equals the old one.
            notifyChanged(PAYLOAD_STATE_CHANGED)
        }

    override fun getLayout(): Int = R.layout.item_single_select_item

    override fun equals(other: Any?): Boolean {
        // Two items with the same data but different states are not equal.
        return other is SelectValueItem && this.data == other.data && this.state == other.state
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    val isSelected: Boolean
        get() = state == State.SELECTED

    fun toggle() =
        run {
            // Any state other than DEFAULT, including BIG or CATEGORY_ROOT, toggles back to
            // DEFAULT.
            state = if (state == State.DEFAULT) State.SELECTED else State.DEFAULT
        }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.itemView.setOnClickListener { this.onClickListener(this) }
        holder.containerView.findViewById<TextView>(R.id.txtLabel).text = data.label
        val nestedValuesText = holder.containerView.findViewById<TextView>(R.id.txtNestedValues)
        nestedValuesText.updateNestedValuesText()
        updateSelectedState(holder)
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // A state-only payload skips the label and nested text, while any other payload list,
        // including an empty one, falls back to a full bind.
        if (payloads.contains(PAYLOAD_STATE_CHANGED)) {
            updateSelectedState(holder)
        } else {
            this.bind(holder, position)
        }
    }

    private fun updateSelectedState(holder: GroupieViewHolder) {
        holder.itemView.isSelected = this.state == State.SELECTED
        // The icon is shown for every state except DEFAULT.
        holder.containerView.findViewById<ImageView>(R.id.imgIcon).visibility =
            if (this.state == State.DEFAULT) View.GONE else View.VISIBLE

        val res = holder.itemView.context.resources
        val defaultPadding = res.getDimensionPixelSize(R.dimen.offset_base)
        // Only BIG gets the larger vertical padding, and horizontal padding is always the base
        // offset.
        val verticalPadding =
            res.getDimensionPixelSize(if (this.state == State.BIG) R.dimen.offset_large else R.dimen.offset_base)

        holder.containerView.findViewById<LinearLayout>(R.id.container).setPadding(
            defaultPadding,
            verticalPadding,
            defaultPadding,
            verticalPadding
        )
    }

    private fun TextView.updateNestedValuesText() {
        val nestedCount = nestedValues.count()
        TextViewCompat.setTextAppearance(this, if (nestedCount == 0) R.style.FilterInactive else R.style.FilterActive)
        // For example, with nested values [A, B, C] the plural resource gets quantity 2 and the
        // arguments A and 2.
        text = when (nestedCount) {
            0 -> ""
            1 -> nestedValues.first()
            else -> context.resources.getQuantityString(R.plurals.filters_multi_select_count, nestedCount - 1, nestedValues.first(), nestedCount - 1)
        }
    }

    enum class State {
        DEFAULT,
        BIG,
        SELECTED,
        CATEGORY_ROOT
    }

    companion object {
        // Payload used to rebind only the selection state
        private const val PAYLOAD_STATE_CHANGED = "PAYLOAD_STATE_CHANGED"
    }

}
