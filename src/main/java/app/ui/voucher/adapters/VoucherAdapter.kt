/*
 * Shows vouchers in rows. Every row's holder gets the same `voucherType` from the constructor, so
 * one adapter serves a single voucher type.
 */
package app.ui.voucher.adapters

import android.view.View
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.domain.enums.voucher.VoucherType
import app.ui.adapters.ABaseAdapter
import app.feed.voucher.FeedVoucherViewHolder

class VoucherAdapter(private val voucherType: VoucherType) : ABaseAdapter<FeedVoucherViewHolder, Voucher>() {

    /**
     * Every voucher row uses this single layout.
     */
    override val layoutId = R.layout.item_voucher

    override fun onCreateNewViewHolder(view: View): FeedVoucherViewHolder {
        return FeedVoucherViewHolder(view, voucherType)
    }
}
