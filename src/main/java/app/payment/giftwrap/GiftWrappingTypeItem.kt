/*
 * Renders one gift wrapping choice as a Groupie row with a label, a formatted price, a style image
 * and a radio button. The item keeps its own checked flag, so a rebind restores the radio state.
 * Checking the radio sets the flag and passes this item to selectAction. The section then calls
 * uncheck on the other items.
 */
package app.payment.giftwrap

import android.view.View
import android.widget.RadioButton
import app.res.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingType
import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingTypeDataItem
import kotlinx.android.synthetic.main.item_shopping_gift_wrapping_type.*

class GiftWrappingTypeItem(
        val data: GiftWrappingTypeDataItem,
        private var checked: Boolean,
        private val selectAction: (GiftWrappingTypeItem) -> Unit
) : Item(data.hashCode().toLong()) {

    // Maps each wrapping style to its showcase drawable.
    private fun GiftWrappingTypeDataItem.getTypeImageRes(): Int {
        return when (typeEnum) {
            GiftWrappingType.BLUE_STYLE -> R.drawable.gift_wrapping_showcase_0_type_1
            GiftWrappingType.RED_STYLE -> R.drawable.gift_wrapping_showcase_0_type_2
        }
    }

    // This is the radio from the latest bind. It is null before the first bind, and then uncheck
    // only clears the flag.
    private var radioButton: RadioButton? = null

    fun uncheck() {
        radioButton?.isChecked = false
        checked = false
    }

    override fun getLayout(): Int = R.layout.item_shopping_gift_wrapping_type

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.apply {
            txtLabel.text = data.label
            txtPrice.text = data.price.formatted()
            imgMain.setImageResource(data.getTypeImageRes())
            // The listener is detached first, so that restoring isChecked from the flag does not
            // call selectAction during binding.
            radio.setOnCheckedChangeListener(null)
            radio.isChecked = checked
            // Only a change to checked is reported. Clearing the radio through uncheck does not
            // report back.
            radio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    checked = true
                    selectAction.invoke(this@GiftWrappingTypeItem)
                }
            }

        }
        // A tap anywhere on the row clicks the radio, so it goes through the same listener.
        holder.itemView.setOnClickListener(ItemClickListener(holder))
        radioButton = holder.radio
    }

    private class ItemClickListener(private val holder: GroupieViewHolder) : View.OnClickListener {

        override fun onClick(view: View) {
            holder.radio.performClick()
        }
    }
}
