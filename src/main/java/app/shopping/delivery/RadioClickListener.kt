package app.shopping.delivery

import android.view.View
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.item_shopping_delivery_type_header.*

/**
 * Clicks the radio button of [DeliveryTypeHeaderItem] when its item view is clicked.
 */
internal class RadioClickListener(private val holder: GroupieViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The click goes through the radio, so its checked listener handles the selection.
        holder.radio.performClick()
    }
}
