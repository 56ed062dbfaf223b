/*
 * Groupie row for one delivery option of a product variant. The title shows the option name, and
 * the second line shows the price followed by the delivery time. Missing price and length become
 * zero before setPriceAndDelivery picks resource strings. Equality and hash use only the data
 * object, so two items built from equal data count as the same content.
 */
package app.product.mapping

import android.content.res.Resources
import app.ui.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoodsDeliveryDB
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.synthetic.main.item_detail_delivery.*

class DeliveryItem(private val data: ProductVariantGoodsDeliveryDB): Item(data.id ?: 0L) {

    override fun getLayout(): Int = R.layout.item_detail_delivery

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.txt_title.text = data.name

        // A null price becomes ZERO and so shows as free, unless the option is marked as in the
        // voucher price.
        val price: MoneyWrapper = data.price ?: MoneyWrapper.ZERO
        // A null length becomes 0 and shows as immediate delivery.
        val deliveryDays: Int = data.deliveryLength ?: 0

        setPriceAndDelivery(holder,
                price,
                deliveryDays,
                data.inVoucherPrice)
    }

    private fun setPriceAndDelivery(holder: GroupieViewHolder, price: MoneyWrapper, deliveryDays: Int, inVoucherPrice: Boolean) {
        val res: Resources = holder.itemView.context.resources

        val builder = StringBuilder()

        // Price first
        val priceString =
                when {
                    // The voucher flag is checked first, so a paid option that is in the voucher
                    // price still shows the voucher text.
                    inVoucherPrice -> res.getString(R.string.detail_variant_delivery_in_voucher_price)
                    price.isZero() -> res.getString(R.string.detail_variant_delivery_free)
                    else -> price.formatValueCurrency()
                }
        builder.append(priceString)
        builder.append(' ')

        // Delivery
        val delivery = when (deliveryDays) {
            // Example: 0 days gives the immediate text, while 3 days picks the plural form for 3
            // and formats it with 3.
            0 -> res.getString(R.string.detail_variant_delivery_immediately)
            else -> res.getQuantityString(R.plurals.detail_variant_delivery, deliveryDays, deliveryDays)
        }
        builder.append(delivery)

        holder.txt_second_line.text = builder
    }


    // The id from the constructor is not compared, only data.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryItem) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "DeliveryItem(data=$data)"
    }
}
