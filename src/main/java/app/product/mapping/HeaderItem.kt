/*
 * Binds a product's header row: the name, the rating text, the partner name and up to three label
 * texts picked from the label list by type. When a partner id exists, tapping the partner name
 * opens that partner's profile.
 */
package app.product.mapping

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.db_room.results.detail_product.DetailProductLabel
import cz.zalvidor.domain.enums.feed.ProductLabel
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.activities.contents.partner.PartnerProfileActivity
import kotlinx.android.synthetic.main.item_product_header.*
import app.res.R

data class HeaderItem(
        private val productName: String,
        private val ratingText: String,
        val partnerId: Long?,
        val partnerName: String?,
        private val labels: List<DetailProductLabel>
) : Item() {
    override fun getLayout() = R.layout.item_product_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.txtTitle.text = productName
        viewHolder.txtRating.setupWithValue(ratingText)
        viewHolder.txtPartnerName.setupWithValue(partnerName)
        // Each label slot takes the first label whose typeEnum matches, so later labels of the
        // same type are ignored; a type with no label passes null.
        viewHolder.txtLabelValidity.setupWithValue(
                labels.firstOrNull { it.typeEnum == ProductLabel.VALIDITY }?.label
        )
        viewHolder.txtLabelFoodTakeaway.setupWithValue(
                labels.firstOrNull { it.typeEnum == ProductLabel.FOOD_TAKEAWAY }?.label
        )
        viewHolder.txtLabelFoodDelivery.setupWithValue(
                labels.firstOrNull { it.typeEnum == ProductLabel.FOOD_DELIVERY }?.label
        )
        // The click listener is attached only when partnerId is non-null, and a missing
        // partnerName is sent as an empty string.
        partnerId?.let {
            viewHolder.txtPartnerName.setOnClickListener {
                PartnerProfileActivity.start(it.context, partnerId, partnerName ?: "")
            }
        }
    }
}
