/*
 * Binds one delivery row: the name into the title and the text of the newest delivery status into
 * the content line.
 */
package cz.zalvidor.ui.adapters.view_holders.contents.feed

import android.view.View
import android.widget.TextView
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDelivery
import cz.zalvidor.extensions.setupWithValue

/**
 * A delivery of goods (VoucherDeliveryAdapter): its name and the step it reached last.
 */
class VoucherDeliveryViewHolder(itemView: View) : ABaseViewHolder<VoucherDelivery>(itemView) {

    override fun onBind(item: VoucherDelivery, position: Int) {
        itemView.findViewById<TextView>(R.id.txtTitle).text = item.name
        // The newest status is the one with the largest time in millis; an empty status list or a
        // missing enum passes null to setupWithValue.
        itemView.findViewById<TextView>(R.id.txtContent).setupWithValue(item.deliveryStatus.maxByOrNull { it.time.millis }?.statusEnum?.getText())
    }
}
