/*
 * Binds one selectable address row: it shows the formatted address, bolds it and checks the radio
 * button when the item is selected, and wires the remove button to the supplied callback.
 * Selection itself is not changed here; tapping the radio button is forwarded as a click on the
 * whole row.
 */
package app.giftwrap.mapping

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import app.res.R
import app.ui.adapters.base.ABaseViewHolder
import app.ui.adapters.shopping.AddressAdapter
import app.util.ValueFormatter

class AddressViewHolder(
    itemView: View,
    private val onRemoveAddress: (userAddressId: Long) -> Unit

) : ABaseViewHolder<AddressAdapter.SelectableAddressItem>(itemView) {

    override fun onBind(data: AddressAdapter.SelectableAddressItem, position: Int) {
        with (itemView) {
            findViewById<TextView>(R.id.txtAddress).text = ValueFormatter.formatBasicAddress(data.address)
            findViewById<TextView>(R.id.txtAddress).setTypeface(null, if (data.selected) Typeface.BOLD else Typeface.NORMAL)
            findViewById<RadioButton>(R.id.rbAddress).isChecked = data.selected
            // This forwards the radio tap as a click on itemView, so whatever click listener the
            // adapter put on the row also handles the radio button.
            findViewById<RadioButton>(R.id.rbAddress).setOnClickListener { performClick() }

            findViewById<ImageView>(R.id.btnRemoveAddress).setOnClickListener {
                // Addresses with a null id never trigger removal.
                data.address.id?.toLong()?.let {
                    onRemoveAddress(it)
                }
            }
        }
    }
}
