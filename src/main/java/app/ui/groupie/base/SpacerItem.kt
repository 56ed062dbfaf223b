/*
 * Empty list item whose height is set on bind from a dimension resource, giving vertical space
 * between other items.
 */
package app.ui.groupie.base

import androidx.annotation.DimenRes
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.core.R

class SpacerItem(
    @DimenRes private val spacing: Int = R.dimen.offset_base
): ABaseGroupieItem(0) {

    override fun getLayout(): Int {
        return R.layout.item_spacer
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash rest only on the spacing resource id, so spacers with the same
        // dimension compare equal.
        return other is SpacerItem && spacing == other.spacing
    }

    override fun hashCode(): Int {
        return spacing
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder.itemView) {
            // The dimension is converted to whole pixels.
            layoutParams.height = context.resources.getDimensionPixelSize(spacing)
        }
    }
}
