/*
 * Item decoration that paints the background of rows whose holder extras hold
 * DECORATION_AVAILABILITY, and does so while RecyclerView asks for item offsets. The offsets
 * themselves are left at zero. Every flagged row gets the same one of two colours, switched by
 * setAlternate.
 */
package app.product.mapping

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

/**
 * Sets the background of items whose extras contain DECORATION_AVAILABILITY.
 */
class HighlightDecoration : RecyclerView.ItemDecoration() {

    private var alternate = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isAvailabilityItem(view, parent)) return
        // The colour is applied only on the next offset pass, so a setAlternate call shows up
        // after the list lays out again.
        view.setBackgroundResource(if (alternate) R.color.light_blue_grey_two else R.color.beige)
    }

    fun setAlternate(alternate: Boolean) {
        this.alternate = alternate
    }

    private fun isAvailabilityItem(view: View, parent: RecyclerView): Boolean {
        // The cast requires every child holder in this RecyclerView to be a GroupieViewHolder.
        val holder = parent.getChildViewHolder(view) as GroupieViewHolder
        return holder.extras.containsKey("DECORATION_AVAILABILITY")
    }
}
