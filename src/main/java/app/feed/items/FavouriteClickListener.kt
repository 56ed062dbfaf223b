/*
 * Handles a tap on a product's favourite button. It does nothing unless favouriteClickAction is
 * set; otherwise it runs the action, flips the flag and redraws the button.
 */
package app.feed.items

import android.view.View
import app.res.ViewIds
import com.google.android.material.button.MaterialButton
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

internal class FavouriteClickListener(
    private val holder: GroupieViewHolder,
    private val productItem: ProductItem,
    @Suppress("UNUSED_PARAMETER") boundHolder: GroupieViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        productItem.favouriteClickAction?.apply {
            invoke(productItem)
            // Null counts as not favourite and becomes true, so the !! below always has a value.
            productItem.feedProduct.apply { favourite = favourite != true }
            productItem.setupFavouriteButton(
                holder.containerView.findViewById<MaterialButton>(ViewIds.btnSaveFavourite),
                productItem.feedProduct.favourite!!
            )
        }
    }
}
