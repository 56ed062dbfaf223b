/*
 * Lists voucher delivery status items by giving ABaseAdapter a row layout and a factory that wraps
 * each view in a delivery status holder.
 */
package app.ui.adapters.voucher

import android.view.View
import app.res.LayoutIds
import app.ui.adapters.ABaseAdapter
import app.ui.holders.vouchers.VoucherDeliveryStatusViewHolder
import cz.zalvidor.domain.db_room.results.vouchers.delivery.VoucherDeliveryStatus

class GoodsDeliveryStatusAdapter : ABaseAdapter<VoucherDeliveryStatusViewHolder, VoucherDeliveryStatus>() {

	override val layoutId: Int = LayoutIds.item_goods_3rd_delivery_status

	override fun createViewHolder(view: View) = VoucherDeliveryStatusViewHolder(view)
}
