/*
 * Lists vouchers paired with a Boolean flag, binding each pair through the selection holder on the
 * goods layout.
 */
package app.ui.adapters.voucher

import android.view.View
import app.res.LayoutIds
import app.ui.adapters.ABaseAdapter
import app.ui.holders.vouchers.VoucherSelectionViewHolder
import cz.zalvidor.domain.db_room.results.vouchers.Voucher

class VoucherGoodsAdapter : ABaseAdapter<VoucherSelectionViewHolder, Pair<Voucher, Boolean>>() {

	override val layoutId: Int = LayoutIds.item_voucher_goods

	override fun createViewHolder(view: View) = VoucherSelectionViewHolder(view)
}
