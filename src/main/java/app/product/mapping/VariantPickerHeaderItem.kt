/*
 * Header row placed above the plain variant list; it only inflates a fixed layout and binds no
 * data.
 */
package app.product.mapping

import app.res.LayoutIds
import app.ui.groupie.base.ABaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class VariantPickerHeaderItem : ABaseGroupieItem(0) {

    init {
        extras["DECORATION_AVAILABILITY"] = "DECORATION_AVAILABILITY"
    }

    override fun getLayout(): Int {
        return LayoutIds.item_product_variant_picker_header
    }

    /**
     * All instances are equal and hash to 0, so list diffing treats any two as the same row.
     */
    override fun equals(other: Any?): Boolean = other is VariantPickerHeaderItem

    override fun hashCode(): Int = 0

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

    }
}
