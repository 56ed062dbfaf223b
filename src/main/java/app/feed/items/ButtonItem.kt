/*
 * Renders a feed row holding one button with a given label, width mode and click callback. The
 * item id, hashCode and equals all rest on label and fullWidth only, so list diffing treats two
 * buttons with the same text and width as one row whatever their callback.
 */
package app.feed.items

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.res.LayoutIds
import app.res.ViewIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ButtonItem(
    private val label: String,
    private val fullWidth: Boolean = false,
    private val onClickListener: () -> Unit
) : Item(computeHash(label, fullWidth).toLong()) {

    companion object {
        /**
         * Boolean hashes are 1231 for true and 1237 for false, so a label with hash h gives
         * 31*h+1231 or 31*h+1237.
         */
        fun computeHash(label: String, fullWidth: Boolean) =
            31 * label.hashCode() + fullWidth.hashCode()
    }

    constructor(onClickListener: () -> Unit, title: String) : this(title, false, onClickListener)

    override fun getLayout() = LayoutIds.item_button

    override fun equals(other: Any?): Boolean {
        if (other is ButtonItem) {
            return this@ButtonItem.label == other.label &&
                    this@ButtonItem.fullWidth == other.fullWidth
        }
        return false
    }

    override fun hashCode(): Int = computeHash(label, fullWidth)

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        (itemView.findViewById<Button>(ViewIds.button).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        return super.createViewHolder(itemView)
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.containerView.findViewById<Button>(ViewIds.button).apply {
            text = label
            setOnClickListener { onClickListener.invoke() }
            // Width is set again on every bind because a recycled view may still carry the other
            // mode.
            findViewById<Button>(ViewIds.button).layoutParams.width = if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
