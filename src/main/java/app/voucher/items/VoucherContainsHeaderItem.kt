/*
 * List item that shows the product name and variant name in a voucher's contents header.
 */
package app.voucher.items

import android.widget.TextView
import app.res.LayoutIds
import app.res.ViewIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.extensions.setupWithValue

data class VoucherContainsHeaderItem(
		private val productName: String,
		private val variantName: String
) : Item(0) {
	override fun getLayout(): Int = LayoutIds.item_voucher_contains_header

	override fun bind(holder: GroupieViewHolder, position: Int) {
		holder.containerView.findViewById<TextView>(ViewIds.txtProductName).setupWithValue(productName)
		holder.containerView.findViewById<TextView>(ViewIds.txtVariantName).setupWithValue(variantName)
	}
}
