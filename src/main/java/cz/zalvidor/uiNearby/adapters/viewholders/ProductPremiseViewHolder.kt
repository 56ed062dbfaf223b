/*
 * Binds one product-at-premise card: title, price, premise name and address, distance, position
 * label and image. The label and distance are not read from the item. The adapter supplies them
 * through `setPositionInPremise` before binding. Card width is fixed once, when the holder is
 * created.
 */
package cz.zalvidor.uiNearby.adapters.viewholders

import android.view.View
import app.ui.adapters.base.BaseViewHolder
import app.util.ValueFormatter
import app.ui.image.ImageLoader
import cz.zalvidor.domain.db_room.results.map.MapProductPremise
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.uiNearby.R
import kotlinx.android.synthetic.main.item_map_item.view.*

class ProductPremiseViewHolder(itemView: View) : BaseViewHolder<MapProductPremise>(itemView) {

    private var positionInPremise: String? = null
    // Distance in meters as computed by the adapter. It is 0 until `setPositionInPremise` is
    // called.
    private var distance: Int = 0

    init {
        val resources = context.resources
        val dimenSize = resources.getDimensionPixelSize(R.dimen.map_pager_peek)
        // Narrower than the screen by the pager peek
        itemView.layoutParams.width = resources.displayMetrics.widthPixels - dimenSize
    }

    override fun bind(item: MapProductPremise, position: Int) {
        val premise = item.premise
        val product = item.product

        itemView.txtTitle.text = product.name
        itemView.txtPrice.text = product.mainVariantPrice.formatted()
        itemView.txtLocation.text = premise.name
        itemView.txtAddress.text = premise.address

        // A `premise.distance` of -1 hides the distance. Otherwise the text shows the
        // adapter-supplied `distance`, not `premise.distance`.
        if (premise.distance == -1) {
            itemView.txtDistance.visibility = View.GONE
        } else {
            itemView.txtDistance.visibility = View.VISIBLE
            itemView.txtDistance.text = ValueFormatter.formatDistance(distance)
        }

        // Receives "" for an item alone at its premise and null if the adapter never set a label.
        itemView.txtPosition.setupWithValue(positionInPremise)
        ImageLoader.create(product.mainImage).defaultInto(itemView.imgMainImage)

        // The divider is hidden when the address is empty or only whitespace.
        itemView.txtDivider.visibility = if (premise.address.isBlank()) View.GONE else View.VISIBLE
    }

    // Must be called before `bind` for the card to show current values. The values stay on a
    // recycled holder until they are set again.
    fun setPositionInPremise(positionInPremise: String, distance: Int) {
        this.positionInPremise = positionInPremise
        this.distance = distance
    }
}
