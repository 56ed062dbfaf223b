/*
 * Binds an order item row: title, formatted price, amount text and main image. It then shows or
 * hides the price, the count and the action buttons according to three flags fixed at
 * construction. The voucher button opens detail only when counts and actions are both shown and
 * the amount is at most one. For larger amounts that button is hidden and the payment button is
 * shaded.
 */
package app.ui.profile.actions

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.resources.AppStrings as StringIds
import app.res.ViewIds
import app.ui.adapters.base.ABaseViewHolder
import app.ui.image.ImageLoader
import cz.zalvidor.domain.db_room.results.orders.OrderItem
import cz.zalvidor.ui.activities.contents.voucher.VoucherDetailActivity
import cz.zalvidor.utils.ui.MessageFormatter
import cz.zalvidor.utils.ui.ViewUtils

class OrderItemViewHolder(
    itemView: View,
    private val showCountValue: Boolean,
    private val showActions: Boolean,
    private val showPrice: Boolean
) : ABaseViewHolder<OrderItem>(itemView) {

    /**
     * The getter looks the button up again on each access and is public, so outside code can reach
     * the row's payment button.
     */
    val paymentConfirmationButton: Button get() = itemView.findViewById(ViewIds.btnPaymentConfirmation)

    override fun onBind(item: OrderItem, position: Int) {
        itemView.findViewById<TextView>(ViewIds.txtTitle).text = item.title
        itemView.findViewById<TextView>(ViewIds.txtPrice).text = item.price.format()
        itemView.findViewById<TextView>(ViewIds.txtCount).text =
            context.getString(StringIds.count_stepper_value, item.amount)
        ImageLoader.fromImage(item.mainImage).defaultInto(itemView.findViewById<ImageView>(ViewIds.imgMainImage))

        ViewUtils.setVisible(itemView.findViewById<TextView>(ViewIds.txtPrice), showPrice)
        ViewUtils.setVisible(itemView.findViewById<TextView>(ViewIds.txtCount), showCountValue)

        // With showActions false, neither button's visibility is touched here, so each keeps
        // whatever the layout or an earlier bind set.
        if (showActions) {
            itemView.findViewById<Button>(ViewIds.btnShowVoucher).visibility = View.VISIBLE
            if (item.isPaymentConfirmation) {
                paymentConfirmationButton.visibility = View.VISIBLE
            } else {
                paymentConfirmationButton.visibility = View.GONE
            }
        }

        // Example: amount 3 hides the voucher button and shades the payment button; amount 1 shows
        // it, and tapping it opens vouchers[0], which needs at least one voucher.
        if (showCountValue && showActions) {
            if (item.amount > 1) {
                itemView.findViewById<Button>(ViewIds.btnShowVoucher).visibility = View.GONE
                MessageFormatter.applyShade(paymentConfirmationButton)
            } else {
                itemView.findViewById<Button>(ViewIds.btnShowVoucher).visibility = View.VISIBLE
                itemView.findViewById<Button>(ViewIds.btnShowVoucher).setOnClickListener {
                    VoucherDetailActivity.Launcher.start(context, item.vouchers[0])
                }
            }
        }


    }
}
