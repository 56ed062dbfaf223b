/*
 * Inflates a billing layout that holds an AddressPickerView and forwards data and validation to
 * it. setData decides between saved-address mode and new-address mode.
 */
package cz.zalvidor.ui.views.shopping

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.res.LayoutIds
import cz.zalvidor.domain.network.requests.payment.UserAddressDataItem
import cz.zalvidor.ui.views.base.BaseLinearLayout
import kotlinx.android.synthetic.main.view_shopping_billing_address.view.*

class BillingAddressView(context : Context, attrs: AttributeSet?) : BaseLinearLayout(context, attrs) {

        init {
            orientation = LinearLayout.VERTICAL
            inflate(context, LayoutIds.view_shopping_billing_address, this)
        }

        fun setData(name: String, addresses: List<UserAddressDataItem>?, onRemoveAddress: (Long) -> Unit) {
            // The !! below holds because this branch runs only for a non-null, non-empty list.
            if (addresses.isNullOrEmpty().not()) {
                bavAddressPickerView.setupAddresses(addresses!!, 0, onRemoveAddress)
                // The first saved address is both marked in the adapter and copied into the
                // fields, so the radio is cleared.
                bavAddressPickerView.prefillWithAddress(addresses[0])
                bavAddressPickerView.setNewAddressSelected(false)
            } else {
                // With no saved addresses the list is emptied, only the name is filled, and the
                // form starts as a new address.
                bavAddressPickerView.clearAddresses()
                bavAddressPickerView.setName(name)
                bavAddressPickerView.setNewAddressSelected(true)
            }
        }

        fun getData() = bavAddressPickerView.getData()

        fun getInvalidFields() = bavAddressPickerView.getInvalidFields()

}
