/*
 * Shows a single address search form. The current-location button calls its listener directly.
 * Submit reads the city and street and shows an error dialog when both are blank; otherwise it
 * passes them on as AddressParts. updateAddressParts stores an address and triggers a payload
 * rebind that fills the two fields. All instances compare equal, so diffing treats any replacement
 * as the same item.
 */
package app.shopping.delivery

import app.res.R
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.domain.models.AddressParts
import cz.zalvidor.utils.ui.DialogUtils
import kotlinx.android.synthetic.main.item_shopping_delivery_location_search.*

class LocationSearchItem(
    private val currentLocationClickListener: () -> Unit,
    private val locationFromAddressListener: (AddressParts) -> Unit
) : BaseGroupieItem(0) {

    override fun getLayout(): Int = R.layout.item_shopping_delivery_location_search

    // Holds the last address from updateAddressParts and is read only by the payload bind.
    private var addressParts: AddressParts? = null

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.btnSubmitCurrentLocation.setOnClickListener {
            currentLocationClickListener()
        }

        holder.btnSubmit.setOnClickListener {
            val city = holder.txtCity.text.toString()

            val street = holder.txtStreet.text.toString()

            // Either field alone is enough, so a city with a blank street passes.
            if (city.isBlank() && street.isBlank()) {

                val errorTitle = holder.itemView.context.getString(
                    R.string.invalid_dialog_city_or_street
                )

                DialogUtils.showErrorDialog(
                    holder.itemView.context,
                    listOf(errorTitle)
                )
            } else {
                locationFromAddressListener(AddressParts(city, street))
            }
        }
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.contains(PAYLOAD_ADDRESS) -> {
                // Before any update this is null, and the payload bind leaves the fields as they
                // are.
                addressParts?.let {
                    holder.txtCity.setText(it.city)
                    holder.txtStreet.setText(it.street)
                }
            }
            else -> bind(holder, position)
        }
    }

    fun updateAddressParts(addressParts: AddressParts) {
        this.addressParts = addressParts
        notifyChanged(PAYLOAD_ADDRESS)
    }

    override fun equals(other: Any?) = other is LocationSearchItem

    // The constant hash stays consistent with equals, which matches every instance.
    override fun hashCode() = 0

    companion object {
        private const val PAYLOAD_ADDRESS = "payload-address-changed"
    }
}
