/*
 * Groupie row for a third-party delivery option that uses the same layout as DeliveryItem. The
 * title is the option name, plus a plural premises phrase when premiseCount is positive. The
 * second line is the price and then the delivery, where a known delivery date takes precedence
 * over the day count. There is no voucher case here, and equality uses only the data object.
 */
package app.product.mapping

import android.content.res.Resources
import app.ui.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.db_room.entities.detail_product.variant.delivery.ProductVariantGoods3rdDeliveryDB
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper
import kotlinx.android.synthetic.main.item_detail_delivery.*

class ThirdPartyDeliveryItem(private val data: ProductVariantGoods3rdDeliveryDB): Item(data.id ?: 0L) {

    override fun getLayout(): Int = R.layout.item_detail_delivery

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val res = holder.itemView.context.resources

        setTitle(holder, res, data.name, data.premiseCount)
        // A null price becomes ZERO and shows as free, and a null length becomes 0, which is used
        // only when there is no date.
        setPriceAndDelivery(holder, res, data.price ?: MoneyWrapper.ZERO, data.deliveryDate, data.deliveryLength ?: 0)
    }

    private fun setTitle(holder: GroupieViewHolder, resources: Resources, title: String, premiseCount: Int) {
        // Example: premiseCount 0 gives the name alone, while 2 gives the name, a space and the
        // plural phrase formatted with 2.
        holder.txt_title.text =
                title +
                        if (premiseCount > 0) " ${resources.getQuantityString(R.plurals.detail_variant_delivery_premises, premiseCount, premiseCount)}"
                        else ""
    }

    private fun setPriceAndDelivery(holder: GroupieViewHolder, res: Resources, price: MoneyWrapper, date: DateWrapper?, deliveryDays: Int) {
        val builder = StringBuilder()

        // Price first
        val priceString = if (price.isZero()) res.getString(R.string.detail_variant_delivery_free) else price.formatValueCurrency()
        builder.append(priceString)
        builder.append(' ')

        // Delivery
        val delivery = when {
            // The date is checked first, so a date with a length of 5 days shows the date text and
            // the day count is ignored.
            date != null -> res.getString(R.string.detail_variant_delivary_date, date.formatDate())
            deliveryDays == 0 -> res.getString(R.string.detail_variant_delivery_immediately)
            else -> res.getQuantityString(R.plurals.detail_variant_delivery, deliveryDays, deliveryDays)
        }
        builder.append(delivery)

        holder.txt_second_line.text = builder
    }


    // Like DeliveryItem, only data is compared, not the id passed to Item.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThirdPartyDeliveryItem) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Delivery3rdItem(data=$data)"
    }
}
