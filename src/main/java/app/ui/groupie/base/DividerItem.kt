/*
 * Draws a Groupie divider row whose margins depend on viewMode. Every divider has id 0, and two
 * dividers are equal exactly when their viewMode matches, so equality and hashing rest on the mode
 * alone.
 */
package app.ui.groupie.base

import android.view.ViewGroup
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R

/**
 * A thin line between rows; [viewMode] says on which sides it keeps the base offset from the list's edges.
 */
class DividerItem(
    private val viewMode: ViewMode = ViewMode.SIDE
) : ABaseGroupieItem(0) {

    enum class ViewMode { NONE, SIDE, ALL }

    override fun getLayout(): Int {
        return R.layout.item_divider
    }

    override fun equals(other: Any?): Boolean {
        return other is DividerItem && viewMode == other.viewMode
    }

    override fun hashCode(): Int {
        return viewMode.hashCode()
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder.itemView) {
            val offset = context.resources.getDimensionPixelSize(R.dimen.offset_base)
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // All four margins are set in every branch, so a recycled row never keeps the margins
            // of another mode.
            when (viewMode) {
                ViewMode.NONE -> params.setMargins(0, 0, 0, 0)
                ViewMode.SIDE -> params.setMargins(offset, 0, offset, 0)
                ViewMode.ALL -> params.setMargins(offset, offset, offset, offset)
            }
            // Reassigning layoutParams requests a new layout, so the changed margins take effect.
            layoutParams = params
        }
    }
}
