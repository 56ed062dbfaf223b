/*
 * Renders the header of the product questions list: a title and an optional service-information
 * card that is hidden when its text is empty.
 */
package app.product.questions

import android.view.View
import android.widget.TextView
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.groupie.base.BaseGroupieItem
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

/**
 * As a data class, two headers are equal exactly when title and service information both match, so
 * an unchanged header compares equal to its replacement.
 */
data class HeaderItem(
        val title: String,
        val serviceInformation : String
) : BaseGroupieItem(0L) {

    override fun getLayout(): Int = LayoutIds.item_product_questions_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(ViewIds.txtTitle).text = title

        // Visibility is set in both cases because a recycled view could otherwise keep the card
        // state of a previously bound header.
        viewHolder.containerView.findViewById<MaterialCardView>(ViewIds.containerServiceInformation).visibility =
            if (serviceInformation.isNotEmpty()) View.VISIBLE else View.GONE
        viewHolder.containerView.findViewById<TextView>(ViewIds.txtServiceInformation).text =
            serviceInformation
    }

}
