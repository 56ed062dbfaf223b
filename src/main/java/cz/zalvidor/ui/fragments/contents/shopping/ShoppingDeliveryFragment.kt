/*
 * Collects the delivery choice for a purchase and writes it into the hosting ShoppingActivity. The
 * delivery picker is filled from the activity's supply variant data. Its header callback switches
 * between the address form and the pickup contact fields, and a choice already stored on the
 * activity is selected again. Saved addresses from the view model prefill the address form. On
 * submit the fields for the chosen kind are validated and any errors are shown in a dialog;
 * otherwise the delivery item, label, price and display address go onto the activity and
 * showShopping moves on.
 */
package cz.zalvidor.ui.fragments.contents.shopping

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.campaign.UserAddressViewModel
import app.rx.RxTimers
import cz.zalvidor.core.R
import cz.zalvidor.domain.enums.shopping.DeliveryType
import cz.zalvidor.domain.network.requests.payment.DeliveryDataItem
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem
import cz.zalvidor.domain.network.responses.common_data_items.address.CountryDataItem
import cz.zalvidor.ui.activities.contents.shopping.ShoppingActivity
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.fragments.dialogs.AddressRemoveDialog
import cz.zalvidor.utils.ui.DialogUtils
import cz.zalvidor.utils.ui.InputValidator
import kotlinx.android.synthetic.main.fragment_shopping_delivery.*

/**
 * The delivery step of ShoppingActivity, before ShoppingFragment, for goods that are delivered: the variant's deliveries
 * (DeliveryPickerView) and the address they go to (AddressPickerView) or, for a pickup, the premise and who picks them
 * up, as GiftWrappingActivity asks for a gift wrapping's delivery. The choice goes into the activity's delivery fields,
 * which ShoppingFragment shows, prices and sends.
 */
class ShoppingDeliveryFragment : ABaseFragmentVM<UserAddressViewModel>() {

    // Casts on every access, so the host must be a ShoppingActivity; any other host throws
    // ClassCastException.
    private val shoppingActivity: ShoppingActivity
        get() = activity as ShoppingActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_shopping_delivery, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val supply = shoppingActivity.getSupplyVariantData()
        // Each header change shows the address picker for ADDRESS or the customer info for PICKUP.
        // Any other type hides both. The header's delivery date fills txtDeliveryBy.
        viewDeliveryPicker.setupDeliveries(supply.variantSupply.deliveries, supply.recentPremises) { header ->
            viewAddressPicker.isVisible = header.data.typeEnum == DeliveryType.ADDRESS
            containerCustomerInfo.isVisible = header.data.typeEnum == DeliveryType.PICKUP
            txtDeliveryBy.text = header.data.deliveryDate.formatted()
        }
        val chosen = shoppingActivity.deliveryDataItem
        // Selects again a delivery already stored on the activity. When none is stored, both ids
        // are null.
        viewDeliveryPicker.selectDelivery(chosen?.partnerDeliveryId, chosen?.premiseId)

        // The address form and the pickup fields both start with the user's name and phone from
        // the view model.
        viewAddressPicker.setName(model.userFullName)
        viewAddressPicker.setPhoneNumber(model.userPhone)
        txtCustomerName.setText(model.userFullName)
        viewPhoneNumber.setPhone(model.userPhone)
        // Observed with the view's lifecycle, so the observer ends with the view rather than with
        // the fragment.
        model.getAddresses().observe(viewLifecycleOwner, Observer { addresses ->
            viewAddressPicker.setNewAddressSelected(addresses.isEmpty())
            // With no saved address the form starts as a new address. Otherwise the first address
            // is prefilled and selected at index 0, and removing one asks for confirmation before
            // the view model deletes it.
            if (addresses.isNotEmpty()) {
                viewAddressPicker.prefillWithAddress(addresses.first())
                viewAddressPicker.setupAddresses(addresses, 0) { addressId ->
                    AddressRemoveDialog.show(requireContext()) { model.deleteAddress(addressId) }
                }
            }
        })

        btnSubmit.setOnClickListener { onSubmitClick() }
    }

    private fun onSubmitClick() {
        val delivery = viewDeliveryPicker.selectedDelivery
        val pickup = viewDeliveryPicker.selectedPickupSectionItem
        // Whether a pickup section is selected decides which checks apply. Without one, the
        // address picker reports its own invalid fields. With one, the name, the phone and the
        // premise are checked, and each failed check adds its message. The phone check also shows
        // its error on the field.
        val errors = if (pickup == null) viewAddressPicker.getInvalidFields() else listOfNotNull(
            getString(R.string.invalid_dialog_name).takeUnless {
                InputValidator.validateField(tilCustomerName, R.string.address_picker_error_name, txtCustomerName.text.toString())
            },
            getString(R.string.invalid_dialog_phone).takeUnless { viewPhoneNumber.validate(showError = true) },
            getString(R.string.invalid_dialog_no_premise_selected).takeIf { pickup.selectedPremiseId == null }
        )
        if (errors.isNotEmpty()) {
            // The error dialog opens after the RxTimers.delay timer rather than at once, and the
            // submit stops here.
            watch(RxTimers.delay(), { DialogUtils.showErrorDialog(requireContext(), errors) }, ::onError)
            return
        }

        val activity = shoppingActivity
        if (pickup == null) {
            val address = viewAddressPicker.getData()
            // For an address delivery the premise id is null and the address is built from the
            // form. The country carries only its ISO code, with an empty name.
            activity.deliveryDataItem = DeliveryDataItem(delivery.deliveryId, null, address.name, address.phone, null, AddressDataItem(
                null, address.name, address.companyName, address.street, address.city, null, address.zipCode, CountryDataItem(address.countryIso, "")
            ))
            // Joins street, city and zip code, for example "Main 1, Brno, 60200".
            activity.deliveryAddress = "${address.street}, ${address.city}, ${address.zipCode}"
        } else {
            // For a pickup the address is null and the premise id is set; the validation above has
            // already rejected a null premise.
            activity.deliveryDataItem = DeliveryDataItem(delivery.deliveryId, null, txtCustomerName.text.toString(), viewPhoneNumber.phoneNumber,
                pickup.selectedPremiseId, null)
            // Becomes an empty string when the selected premise gives no address.
            activity.deliveryAddress = pickup.selectedData?.address?.basicAddress.orEmpty()
        }
        activity.deliveryLabel = delivery.label
        activity.deliveryPrice = delivery.price
        // Label and price are set before showShopping, so the next step finds the whole choice on
        // the activity.
        activity.showShopping()
    }

    // the pickup's nearest premises: the location settings and permission they asked for, and their errors

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 101 is forwarded to the picker, with its result code; other requests are
        // not passed on to super.
        if (requestCode == 101) viewDeliveryPicker.handleActivityResult(resultCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        viewDeliveryPicker.handlePermissionsResult(requestCode, permissions, grantResults)

    // Returns the delivery picker's answer on whether it handled the error.
    fun handleError(throwable: Throwable): Boolean = viewDeliveryPicker.handleError(throwable)

    // the first step: up leaves the shopping
    override fun onHomePressed() {
        activity?.finish()
    }
}
