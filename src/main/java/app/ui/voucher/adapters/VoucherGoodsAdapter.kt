/*
 * Shows vouchers as goods rows. Each row uses the goods layout and a `VoucherGoodsViewHolder`,
 * with no other custom behaviour.
 */
package app.ui.voucher.adapters

import android.view.View
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import app.ui.adapters.ABaseAdapter
import cz.zalvidor.ui.adapters.view_holders.contents.feed.VoucherGoodsViewHolder

class VoucherGoodsAdapter : ABaseAdapter<VoucherGoodsViewHolder, Voucher>() {

    override val layoutId = R.layout.item_voucher_goods

    override fun onCreateNewViewHolder(view: View): VoucherGoodsViewHolder {
        return VoucherGoodsViewHolder(view)
    }
}
