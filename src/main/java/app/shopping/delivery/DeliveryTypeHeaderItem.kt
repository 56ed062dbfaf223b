/*
 * Shows one delivery option as a header row with a label, a price and a radio button, and keeps
 * that radio in step with the expandable group the header belongs to. When the user checks the
 * radio, the item reports itself to selectAction and toggles its group. Outside code can change
 * the selection through setCheck, which expands or collapses the group to match. updatePrices
 * swaps in fresh data and asks for a rebind that redraws only the price.
 */
package app.shopping.delivery

import android.widget.RadioButton
import android.widget.TextView
import app.res.R
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyDeliveryDataItem
import kotlinx.android.synthetic.main.item_shopping_delivery_type_header.*

/**
 * Group header for selecting a delivery type.
 */
class DeliveryTypeHeaderItem(
    data: SupplyDeliveryDataItem,
    private var checked: Boolean,
    private val selectAction: (DeliveryTypeHeaderItem) -> Unit,
) : BaseGroupieItem(data.deliveryId), ExpandableItem {

    var data: SupplyDeliveryDataItem = data
        private set

    private var expandableGroup: ExpandableGroup? = null

    private var radioButton: RadioButton? = null

    override fun getLayout() = R.layout.item_shopping_delivery_type_header

    private fun setPrice(holder: GroupieViewHolder) {
        val priceTextView: TextView = holder.txtPrice
        priceTextView.text = when {
            // A free price shows a localized label instead of the formatted amount.
            data.price.isFree() ->
                holder.itemView.context.getString(R.string.detail_variant_delivery_free)
            else ->
                data.price.formatted()
        }
    }

    override fun bind(holder: GroupieViewHolder, position: Int) = with(holder) {
        txtLabel.text = data.label

        setPrice(holder)

        // The old listener is removed first, so setting isChecked on a recycled view doesn't fire
        // it and report the selection again.
        radio.setOnCheckedChangeListener(null)

        radio.isChecked = checked

        // Only the change to checked is handled here. The item's state becomes false only through
        // setCheck.
        radio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checked = true
                selectAction(this@DeliveryTypeHeaderItem)
                expandableGroup?.onToggleExpanded()
            }
        }

        // A tap anywhere on the row clicks the radio, so it follows the same listener path.
        itemView.setOnClickListener(RadioClickListener(holder))

        // The last bound radio is kept so setCheck can update the view outside of bind.
        radioButton = radio
    }

    // The price payload redraws only the price text and leaves the radio and its listeners
    // untouched. Any other payload runs a full bind.
    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) =
        when {
            payloads.contains(PAYLOAD_PRICE) -> setPrice(holder)
            else -> bind(holder, position)
        }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    /**
     * Update UI and state.
     */
    fun setCheck(checked: Boolean) {
        radioButton?.isChecked = checked

        this.checked = checked

        // The group toggles only when its expansion differs from checked. For example,
        // checked=true on a collapsed group expands it, while an already expanded group stays as
        // it is.
        expandableGroup?.let { group ->
            if (group.isExpanded != checked) {
                group.onToggleExpanded()
            }
        }
    }

    // Each entry with this deliveryId replaces data and posts a price payload, so with duplicates
    // the last one wins. If nothing matches, the item stays unchanged.
    fun updatePrices(deliveries: List<SupplyDeliveryDataItem>) {
        deliveries.forEach {
            if (it.deliveryId == data.deliveryId) {
                data = it
                notifyChanged(PAYLOAD_PRICE)
            }
        }
    }

    companion object {
        private const val PAYLOAD_PRICE = "payload-price-changed"
    }
}
