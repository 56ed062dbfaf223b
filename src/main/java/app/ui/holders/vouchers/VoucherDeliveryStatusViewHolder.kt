/*
 * Shows one voucher delivery status row, with the status text taken from its enum and its
 * formatted time.
 */
package app.ui.holders.vouchers

import android.view.View
import android.widget.TextView
import app.res.R
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDeliveryStatus

class VoucherDeliveryStatusViewHolder(
    itemView: View
) : ABaseViewHolder<VoucherDeliveryStatus>(itemView) {

    override fun onBind(status: VoucherDeliveryStatus, position: Int) {
        itemView.apply {
            // The text comes from the status enum itself rather than from a raw string.
            findViewById<TextView>(R.id.txtContent).text = status.statusEnum.getText()
            findViewById<TextView>(R.id.txtDate).text = status.time.formatDateTime()
        }
    }
}
