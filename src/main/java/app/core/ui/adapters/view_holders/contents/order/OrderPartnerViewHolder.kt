package app.core.ui.adapters.view_holders.contents.order

import android.view.View
import android.widget.TextView
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.entities.orders.OrderPartnerDB

/**
 * A partner of a paid order: its name and e-mail; a partner that issues a receipt shows the receipt action.
 */
class OrderPartnerViewHolder(itemView: View) : ABaseViewHolder<OrderPartnerDB>(itemView) {

    /**
     * The same view as itemView.
     */
    val containerView: View
        get() = itemView

    override fun onBind(item: OrderPartnerDB, position: Int) {
        itemView.findViewById<TextView>(R.id.txtPartnerName).text = item.name
        itemView.findViewById<TextView>(R.id.txtPartnerMail).text = item.email
        // GONE rather than INVISIBLE, so a row without a receipt leaves no empty space for it.
        itemView.findViewById<View>(R.id.txtPartnerReceipt).visibility = if (item.isReceipt) View.VISIBLE else View.GONE
    }
}
