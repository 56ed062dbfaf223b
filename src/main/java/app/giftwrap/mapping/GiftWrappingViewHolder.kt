/*
 * Shows one gift-wrapping entry in a list: its title, total price, wrapping style image, delivery
 * label and delivery address. The style image is picked by matching the item's type key against
 * the GiftWrappingType entries. The adapter attaches behaviour to the delete button through the
 * exposed property.
 */
package app.giftwrap.mapping

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.R
import app.ui.adapters.base.ABaseViewHolder
import com.google.android.material.textview.MaterialTextView
import cz.zalvidor.domain.network.requests.payment.GiftWrappingDeliveryDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingType
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.MoneyWrapper

class GiftWrappingViewHolder(
    itemView: View
) : ABaseViewHolder<GiftWrappingDeliveryDataItem>(itemView) {

    /**
     * This is looked up on every access rather than cached, so it always refers to the view of the
     * current itemView.
     */
    val deleteButton: ImageView
        get() = itemView.findViewById(R.id.btnDelete)

    override fun onBind(item: GiftWrappingDeliveryDataItem, position: Int) {

        // A null or blank inscription falls back to the plain label; otherwise the inscription is
        // inserted into the custom label text.
        if (item.inscription.isNullOrBlank()) {
            itemView.findViewById<MaterialTextView>(R.id.txtTitle).setText(R.string.shopping_gifts_wrapping_inscription_label)
        } else {
            itemView.findViewById<MaterialTextView>(R.id.txtTitle).text = context.getString(R.string.shopping_gifts_wrapping_inscription_label_custom, item.inscription)
        }

        // The shown price is the sum of both amounts, e.g. delivery 50 plus wrapping type 30 gives
        // 80.
        val price = MoneyWrapper.of(item.deliveryPrice.amount + item.typePrice.amount)
        itemView.findViewById<TextView>(R.id.txtPrice).text = price.format()

        // enum wrapper type
        val type = item.type
        // A type key that matches no entry is logged and results in drawable 0, which leaves the
        // image empty.
        val typeEnum: GiftWrappingType? = GiftWrappingType.values().find {it.key == type}
        if (typeEnum == null) {
            logError(type,"enum creation error for $type")
        }
        val drawable = if (typeEnum!= null) when (typeEnum) {
            GiftWrappingType.BLUE_STYLE -> R.drawable.gift_wrapping_showcase_0_type_1
            GiftWrappingType.RED_STYLE -> R.drawable.gift_wrapping_showcase_0_type_2
        } else 0

        itemView.findViewById<ImageView>(R.id.imgWrappingType).setImageResource(drawable)

        // delivery label
        itemView.findViewById<TextView>(R.id.txtDeliveryLabel).text = item.deliveryLabel

        // delivery address
        itemView.findViewById<TextView>(R.id.txtDeliveryAddress).text = item.deliveryAddress
    }
}
