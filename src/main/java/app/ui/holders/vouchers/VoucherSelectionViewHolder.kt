/*
 * Shows a voucher in a selection list with its title, variant, main image and a check mark that is
 * visible only when it is selected. The holder keeps the selection state it last displayed, so the
 * check mark fades only when that state changes.
 */
package app.ui.holders.vouchers

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.res.R
import app.ui.adapters.base.ABaseViewHolder
import app.ui.image.ImageLoader
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.extensions.setupWithValue

class VoucherSelectionViewHolder(
    itemView: View
) : ABaseViewHolder<Pair<Voucher, Boolean>>(itemView) {

    /**
     * Holders are recycled, so this value may come from a different voucher that was bound earlier
     * to the same view.
     */
    private var lastSelected: Boolean = false

    override fun onBind(item: Pair<Voucher, Boolean>, position: Int) {
        val voucher = item.first
        val isSelected = item.second

        with(itemView) {
            findViewById<TextView>(R.id.txtTitle).text = voucher.title

            findViewById<TextView>(R.id.txtVariant).setupWithValue(voucher.variantName)

            // main image
            ImageLoader.create(voucher.mainImage).defaultInto(itemView.findViewById<ImageView>(R.id.imgMainImage))

            // The fade runs only when the selection flips, e.g. false to true fades the check in,
            // while rebinding with an unchanged state updates without animation.
            if (isSelected != lastSelected) {
                TransitionManager.beginDelayedTransition(findViewById<LinearLayout>(R.id.container), Fade().apply { addTarget(findViewById<ImageView>(R.id.imgRight)) })
            }
            findViewById<ImageView>(R.id.imgRight).setImageResource(R.drawable.ic_check)
            findViewById<ImageView>(R.id.imgRight).isSelected = isSelected
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // when selection changes.
            findViewById<ImageView>(R.id.imgRight).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

            lastSelected = isSelected
        }
    }
}
