/*
 * Binds one voucher-of-goods row from a Voucher: its title, variant name and main image.
 */
package cz.zalvidor.ui.adapters.view_holders.contents.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapters.base.ABaseViewHolder
import app.ui.image.ImageLoader
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.vouchers.Voucher
import cz.zalvidor.extensions.setupWithValue

/**
 * A voucher of goods (VoucherGoodsAdapter): its picture, product and variant.
 */
class VoucherGoodsViewHolder(itemView: View) : ABaseViewHolder<Voucher>(itemView) {

    override fun onBind(item: Voucher, position: Int) {
        itemView.findViewById<TextView>(R.id.txtTitle).text = item.title
        // The variant goes through setupWithValue, while the title is set as plain text.
        itemView.findViewById<TextView>(R.id.txtVariant).setupWithValue(item.variantName)
        // The main image is loaded with ImageLoader's default setup into imgMainImage.
        ImageLoader.create(item.mainImage).defaultInto(itemView.findViewById<ImageView>(R.id.imgMainImage))
    }
}
