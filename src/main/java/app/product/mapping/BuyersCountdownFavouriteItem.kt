/*
 * Groupie row for a product variant that shows the reserved buyer count, a countdown to the end
 * time and a favourite toggle. A tap on the toggle passes this item to favouriteAction. A change
 * notified with the "FAVOURITE" payload refreshes only the favourite state and leaves the
 * countdown running. The extras key lets HighlightDecoration colour the row, and unbind stops the
 * countdown.
 */
package app.product.mapping

import android.view.View
import app.ui.R
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.utils.wrappers.DateWrapper
import kotlinx.android.synthetic.main.item_product_variant_buyers_countdown_favourite_view.*

class BuyersCountdownFavouriteViewItem(
        val data: BuyersCountdownData,
        private val favouriteAction: (BuyersCountdownFavouriteViewItem) -> Unit
): BaseGroupieItem(0L) {

    init {
        // HighlightDecoration checks only that this key is present, never its value.
        extras["DECORATION_AVAILABILITY"] = "DECORATION_AVAILABILITY"
    }

    override fun getLayout() = R.layout.item_product_variant_buyers_countdown_favourite_view

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.viewBuyersCountdownFavourite.apply {
            setBuyersCount(data.reservedCount)
            setFavourite(data.favourite)
            setTillEndField(data.endTime.tillEnd())
            setOnFavouriteClickListener(View.OnClickListener {
                favouriteAction.invoke(this@BuyersCountdownFavouriteViewItem)
            })
        }
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without the FAVOURITE payload, the call goes to super.bind with the payloads.
        if (payloads.contains("FAVOURITE")) holder.viewBuyersCountdownFavourite.setFavourite(data.favourite) else super.bind(holder, position, payloads)
    }

    override fun unbind(holder: GroupieViewHolder) {
        // The countdown is stopped before the view is released, so a recycled view does not keep
        // ticking for this item.
        holder.viewBuyersCountdownFavourite.stopCountdown()
        super.unbind(holder)
    }

    // favourite is a var, so it can be flipped in place before a payload update.
    data class BuyersCountdownData(val reservedCount: Int, var favourite: Boolean, val endTime: DateWrapper)
}
