/*
 * A selectable payment row that holds its own state: the selected flag, plus the name and phone
 * typed into its contact fields. createViewHolder attaches listeners once per view holder, and
 * they write into the item. bind only restores the radio button and the contact container from the
 * flag. uncheck clears the flag, and the next bind hides the contact fields.
 */
package cz.zalvidor.ui.groupie.items.shopping.payment

import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.payment.card.SelectablePaymentItem
import app.res.LayoutIds
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.utils.wrappers.PhoneWrapper
import kotlinx.android.synthetic.main.item_shopping_payment_method_welvavio.*
import kotlinx.android.synthetic.main.item_shopping_payment_method_welvavio.view.*

/**
 * The Welvavio payment method of PaymentView: when selected, the payer's name and phone are filled in
 * (ShoppingFragment reads them when paying).
 */
class WelvavioMethodItem(
        private val onCheckedListener: (Item) -> Unit
) : Item(), SelectablePaymentItem {

    override fun getLayout(): Int = LayoutIds.item_shopping_payment_method_welvavio

    // Kept across rebinding; only uncheck sets it back to false.
    private var selected = false

    var name: String = ""
        private set

    // null while the text is not a whole phone number
    var phone: PhoneWrapper? = null
        private set

    override fun uncheck() {
        selected = false
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        // Only checking is handled here. Clearing the flag happens only through uncheck.
        itemView.rb_payment_method.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selected = true
                itemView.container_welvavio_contact.visibility = View.VISIBLE
                // Called only when the button becomes checked, with this item itself.
                onCheckedListener(this)
            }
        }
        // Updated on every edit; a cleared field gives an empty string.
        itemView.edit_welvavio_name.doAfterTextChanged { name = it?.toString().orEmpty() }
        // Parsed again from the whole text on every edit.
        itemView.edit_welvavio_phone.doAfterTextChanged { phone = PhoneWrapper.fromString(it?.toString().orEmpty()) }

        return super.createViewHolder(itemView)
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        with(holder) {
            // When this turns the button on, the listener above fires and calls onCheckedListener
            // again.
            rb_payment_method.isChecked = selected
            container_welvavio_contact.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
