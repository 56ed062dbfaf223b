/*
 * Collects one gift-wrapping entry and returns it to the calling activity: the wrapping type, an
 * inscription, a delivery method and the recipient's name and phone. The static start methods pack
 * every input into intent extras and launch for a result. onCreate reads those extras and builds
 * the type list, the delivery picker and the field validation. Saved addresses arrive later from
 * the view model and are merged with addresses from wrappings already used. Submitting branches on
 * the selected delivery type, validates the fields, builds a DeliveryDataItem and finishes with a
 * GiftWrappingDeliveryDataItem plus the wrapping's position.
 */
package cz.zalvidor.ui.activities.contents.shopping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding3.view.focusChanges
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import cz.zalvidor.app.App
import cz.zalvidor.core.R
import cz.zalvidor.domain.enums.shopping.DeliveryType
import cz.zalvidor.domain.network.requests.payment.DeliveryDataItem
import cz.zalvidor.domain.network.requests.payment.GiftWrappingDeliveryDataItem
import cz.zalvidor.domain.network.requests.payment.UserAddressDataItem
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem
import cz.zalvidor.domain.network.responses.common_data_items.address.CountryDataItem
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.GiftWrappingTypeDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyDeliveryDataItem
import app.util.UnsupportedCharacterFilter
import app.rx.RxTimers
import cz.zalvidor.ui.activities.ABaseActivityVM
import cz.zalvidor.ui.fragments.dialogs.AddressRemoveDialog
import app.payment.giftwrap.GiftWrappingTypeSection
import app.shopping.delivery.DeliveryTypeHeaderItem
import app.campaign.UserAddressViewModel
import cz.zalvidor.ui.views.DividerDecoration
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.DialogUtils
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.wrappers.MoneyWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_shopping_gift_wrapping.*

import java.util.regex.Pattern

class GiftWrappingActivity : ABaseActivityVM<UserAddressViewModel>() {

    /**
     * Index of the wrapping being configured, read from extras in onCreate with a default of -1.
     * It is shown one-based as the voucher number, and finishWithData leaves the position out of
     * the result when it is -1.
     */
    private var wrappingPosition = 0

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Deleting from the Editable re-enters this watcher, so each call removes only the last
        // newline and returns. For example "a\nb\n" becomes "a\nb" and then "ab" before the space
        // collapsing below ever runs.
        override fun afterTextChanged(s: Editable) {
            for (i in s.length - 1 downTo 0) {
                if (s[i] == '\n') {
                    s.delete(i, i + 1)
                    return
                }
            }
            val oldString = s.toString()
            // The pattern replaces each pair of spaces with one space. "a   b" (three spaces)
            // becomes "a  b", and the setText below re-enters the watcher to reduce it to "a b".
            // The cursor is then moved to the end, because setText resets the selection.
            val newString = doubleSpacePattern.matcher(oldString).replaceAll(" ")
            if (oldString != newString) {
                txtInscription.setText(newString)
                txtInscription.setSelection(newString.length)
            }
        }
    }

    /**
     * Owns the wrapping types and the user's choice. The submit path and the showcase button both
     * read its selectedGiftWrappingType.
     */
    private val sectionGiftWrappingTypes = GiftWrappingTypeSection()

    /**
     * Re-read from the intent on every access. A null value means a new wrapping is being added
     * rather than an existing one edited.
     */
    private val editingGiftWrapping: GiftWrappingDeliveryDataItem?
        get() = intent.extras?.getParcelable("extra-gift-wrapping-item")

    private val isAddMode: Boolean
        get() = editingGiftWrapping == null

    companion object {

        /**
         * Add-mode overload that passes a null wrapping to the full start method.
         */
        fun start(
            activity: Activity,
            wrappingPosition: Int,
            productName: String,
            usedDeliveries: Set<GiftWrappingDeliveryDataItem>?,
            types: List<GiftWrappingTypeDataItem>,
            deliveries: List<SupplyDeliveryDataItem>,
            recentPremises: List<PremiseDataItem>
        ) {
            GiftWrappingActivity.start(
                activity,
                wrappingPosition,
                productName,
                null,
                usedDeliveries,
                types,
                deliveries,
                recentPremises
            )
        }

        fun start(
            activity: Activity,
            wrappingPosition: Int,
            productName: String,
            wrapping: GiftWrappingDeliveryDataItem?,
            usedDeliveries: Set<GiftWrappingDeliveryDataItem>?,
            types: List<GiftWrappingTypeDataItem>,
            deliveries: List<SupplyDeliveryDataItem>,
            recentPremises: List<PremiseDataItem>
        ) {
            val intent = Intent(activity, GiftWrappingActivity::class.java)
            intent.putExtra("extra-wrapping-position", wrappingPosition)
            intent.putExtra("extra-product-name", productName)
            // Optional extras are omitted when null. The activity later falls back to empty lists
            // or add mode when they are absent.
            wrapping?.let { intent.putExtra("extra-gift-wrapping-item", it) }
            usedDeliveries?.let { intent.putExtra("extra-gift-wrapping-new_list", ArrayList(it)) }
            intent.putExtra("extra-gift-wrapping-types", ArrayList(types))
            intent.putExtra("extra-gift-wrapping-deliveries", ArrayList(deliveries))
            intent.putExtra("extra-recent-premises", ArrayList(recentPremises))
            // The result comes back to the caller's onActivityResult with request code 8.
            activity.startActivityForResult(intent, 8)
        }

        /**
         * Matches exactly two consecutive spaces, so longer runs take repeated passes of the
         * watcher.
         */
        private val doubleSpacePattern = Pattern.compile(" {2}")
    }

    override fun provideUpNavigationByActivity() = true
    override val contentLayoutResId = R.layout.activity_shopping_gift_wrapping

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(
            "extra-wrapping-position",
            "extra-product-name",
            "extra-gift-wrapping-deliveries",
            "extra-gift-wrapping-types"
        )

        // The optional extras not listed above (editing item, used deliveries, recent premises)
        // are read later with null or empty fallbacks.
        val extras = intent.extras!!

        wrappingPosition = extras.getInt("extra-wrapping-position", -1)

        // Position 0 is shown as voucher 1.
        txtVoucherNumber.text = getString(
            R.string.shopping_gifts_wrapping_voucher_number,
            wrappingPosition + 1
        )

        txtProductName.text = extras.getString("extra-product-name") ?: ""

        // The types section must be filled before any submit, because finishWithData reads the
        // selected type from it.
        initWrappingTypes(extras)
        initWrappingDeliveries(extras)
        setupCustomerFieldsValidation()
        setupInscriptionFieldFilters()

        btnSubmit.setOnClickListener { onSubmitClick() }

        // The addresses load asynchronously. Each value the LiveData delivers runs setAddresses
        // again and rebuilds the address picker.
        model.getAddresses().observe(this, Observer(::setAddresses))
    }

    /**
     * Saved addresses come first, followed by addresses taken from wrappings already used in this
     * order. Used wrappings without an address, such as pickups, are dropped by mapNotNull, and
     * the ones kept carry no addressId.
     */
    private fun setAddresses(addressesList: List<UserAddressDataItem>) {
        val allAddresses = addressesList.toMutableList()
        val recentAddresses = (intent.getParcelableArrayListExtra<GiftWrappingDeliveryDataItem>(
            "extra-gift-wrapping-new_list"
        )
            ?: emptyList<GiftWrappingDeliveryDataItem>())
            .mapNotNull {
                it.delivery.address
                    ?.let { addressDataItem ->
                        UserAddressDataItem(
                                    addressId = null,
                                    name = it.name,
                                    phone = it.phone,
                                    street = addressDataItem.street ?: "",
                                    city = addressDataItem.city ?: "",
                                    zip = addressDataItem.zipCode ?: "",
                                    inscription = it.inscription ?: "",
                                    company = addressDataItem.company ?: ""
                                )
                    }
            }
        // Recent addresses come last, so the deduplication keeps the recent copy (without an id)
        // when a saved and a recent address are equal.
        allAddresses.addAll(recentAddresses)

        if (isAddMode) {
            setGiftWrappingsAddMode(allAddresses)
        } else {
            // isAddMode is false only when editingGiftWrapping returned non-null.
            setGiftWrappingsEditMode(allAddresses, editingGiftWrapping!!)
        }
    }

    private fun setGiftWrappingsAddMode(freshAddresses: List<UserAddressDataItem>) {
        log(this, "setGiftWrappings: add mode")
        // In add mode the name comes from the user's profile. The first deduplicated address is
        // preselected at index 0 and supplies the phone. With no addresses the picker switches to
        // its new-address form and the profile phone is used.
        prefillName(model.userFullName)

        val addresses = removeAddressDuplicities(freshAddresses)
        val prefillAddress = addresses.firstOrNull()

        viewAddressPicker.run {
            if (prefillAddress != null) {
                setNewAddressSelected(false)
                prefillWithAddress(prefillAddress)
                setupAddresses(addresses, 0) { addressId ->
                    AddressRemoveDialog.showDialog(this@GiftWrappingActivity) {
                        // The delete callback receives the id of the address the user removes and
                        // only runs after the confirmation dialog.
                        model.deleteAddress(addressId)
                    }
                }
                prefillPhone(prefillAddress.phone)
            } else {
                clearAddresses()
                setNewAddressSelected(true)

                prefillPhone(model.userPhone)
            }
        }
    }

    override fun onError(throwable: Throwable) {
        // The delivery picker gets the first chance at errors, and the base handling runs only for
        // errors it does not handle.
        if (viewDeliveryPicker.handleError(throwable)) return
        super.onError(throwable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Leaving through the Up button never calls setResult, so the caller receives
            // RESULT_CANCELED.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 101 goes to the delivery picker, which receives the result code
            // but not the data intent.
            101 -> viewDeliveryPicker.handleActivityResult(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The delivery picker sees every permission result before the base class.
        viewDeliveryPicker.handlePermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun setGiftWrappingsEditMode(
        addresses: List<UserAddressDataItem>,
        usedGiftWrapping: GiftWrappingDeliveryDataItem
    ) {
        log(this, "edit mode")

        // Edit mode fills the inscription, address, name and phone from the edited wrapping. It
        // then preselects the stored address that matches that wrapping.
        txtInscription.setText(usedGiftWrapping.inscription)
        usedGiftWrapping.delivery.address?.also { viewAddressPicker.setAddress(it) }
        prefillName(usedGiftWrapping.name)
        prefillPhone(usedGiftWrapping.phone)

        // The position is searched in the deduplicated list, so it is a valid index into the same
        // list passed to setupAddresses.
        val filteredAddresses = removeAddressDuplicities(addresses)
        var preselectedAddressPosition = findIsPreviouslyUsedAddress(
            filteredAddresses,
            usedGiftWrapping
        )

        viewAddressPicker.run {
            setupAddresses(filteredAddresses, preselectedAddressPosition) { addressId ->
                AddressRemoveDialog.showDialog(this@GiftWrappingActivity) {
                    model.deleteAddress(addressId)
                }
            }
            // When no stored address matched (-1), the picker switches to the new-address form,
            // which was already filled by setAddress above.
            setNewAddressSelected(preselectedAddressPosition == -1)
        }
    }

    /**
     * Keeps an entry only if no later entry has an equal address, so the last copy of each
     * duplicate survives and order is otherwise preserved. For example [A1, B, A2] becomes [B,
     * A2]. The nested loop makes this quadratic in the list size.
     */
    private fun removeAddressDuplicities(addresses: List<UserAddressDataItem>): List<UserAddressDataItem> {
        val output = ArrayList<UserAddressDataItem>()
        for (i in addresses.indices) {
            var hasDuplicity = false
            for (j in i + 1 until addresses.size) {
                if (addresses[i].address == addresses[j].address) {
                    hasDuplicity = true
                }
            }
            if (!hasDuplicity) {
                output.add(addresses[i])
            }
        }
        return output
    }

    /**
     * Returns the index of the first entry whose name, street, city, zip, company and phone all
     * equal the used wrapping's values, or -1 when none does.
     */
    private fun findIsPreviouslyUsedAddress(
        addresses: List<UserAddressDataItem>,
        usedAddress: GiftWrappingDeliveryDataItem
    ): Int {
        val deliveryAddress = usedAddress.delivery.address
        val phone = usedAddress.phone

        addresses.forEachIndexed { i, item ->
            if (areAddressAndPhoneSame(item, deliveryAddress, usedAddress.name, phone)) {
                return i
            }
        }
        return -1
    }

    /**
     * Null and empty strings count as equal on both sides. A null delivery address therefore
     * matches an entry whose four address fields are all empty or null.
     */
    private fun areAddressAndPhoneSame(
        userAddressItem: UserAddressDataItem,
        deliveryAddress: AddressDataItem?,
        name: String,
        phone: PhoneWrapper
    ) =
        userAddressItem.name == name &&
                (userAddressItem.street ?: "") == (deliveryAddress?.street ?: "") &&
                (userAddressItem.city ?: "") == (deliveryAddress?.city ?: "") &&
                (userAddressItem.zipCode ?: "") == (deliveryAddress?.zipCode ?: "") &&
                (userAddressItem.company ?: "") == (deliveryAddress?.company ?: "") &&
                userAddressItem.phone == phone

    private fun setupCustomerFieldsValidation() {
        // The validation results are ignored, because validating is done for its side effect of
        // showing field errors. Only stream errors are passed to onError.
        val validations = Observable.merge(
            listOf(
                viewPhoneNumber.focusValidation(showError = true),
                txtCustomerName.focusChanges()
                    .skip(1)
                    // validate only when the field loses focus
                    .filter { hasFocus -> !hasFocus }
                    .map {
                        validCustomerName()
                    }
            )
        )

        watch(validations, {}, ::onError)
    }

    private fun prefillName(name: String) {
        viewAddressPicker.setName(name)
        txtCustomerName.setText(name)
    }

    private fun prefillPhone(phoneNumber: PhoneWrapper?) {
        viewAddressPicker.setPhoneNumber(phoneNumber)
        viewPhoneNumber.setPhone(phoneNumber)
    }

    private fun setupInscriptionFieldFilters() {
        // Characters pass the unsupported-character filter first and are then capped at 120. The
        // text watcher afterwards strips newlines and double spaces.
        txtInscription.filters = arrayOf(
            UnsupportedCharacterFilter(),
            InputFilter.LengthFilter(120)
        )

        txtInscription.addTextChangedListener(textWatcher)
    }

    private fun onSubmitClick() {
        when (viewDeliveryPicker.selectedDelivery.typeEnum) {
            DeliveryType.PICKUP -> proceedByPickup()
            DeliveryType.ADDRESS -> proceedByAddress()
            // An unknown delivery type is only logged and nothing is submitted. The keyboard is
            // still hidden on every branch, including failed validation.
            DeliveryType.UNKNOWN -> logError(this, "Unknown delivery type")
        }

        IntentLauncher.hideKeyboard(this)
    }

    private fun proceedByPickup() {
        // All pickup errors are collected before any dialog appears, so the user sees them
        // together in one list.
        val errorsPickup = mutableListOf<String>()
        if (!validCustomerName()) {
            errorsPickup.add(getString(R.string.invalid_dialog_name))
        }
        if (!viewPhoneNumber.validate(showError = true)) {
            errorsPickup.add(getString(R.string.invalid_dialog_phone))
        }
        // Pickup submission cannot proceed without the picker's pickup section, so a missing one
        // throws instead of being reported as a field error.
        val activePickupType = viewDeliveryPicker.selectedPickupSectionItem
            ?: throw IllegalArgumentException()

        if (activePickupType.selectedPremiseId == null) {
            errorsPickup.add(getString(R.string.invalid_dialog_no_premise_selected))
        }

        if (errorsPickup.isNotEmpty()) {
            showDelayedInvalidDialog(errorsPickup)
            return
        }

        val name = txtCustomerName.text.toString()
        // Safe to dereference only because the validate call above passed; the error branch
        // returns before this line otherwise.
        val phone = viewPhoneNumber.phoneNumber!!
        val selectedDelivery = viewDeliveryPicker.selectedDelivery

        val orderDelivery = DeliveryDataItem.forGiftWrappingDelivery(
            selectedDelivery.deliveryId,
            name,
            phone,
            activePickupType.selectedPremiseId,
            null
        )

        // Falls back to an empty label when the premise has no address.
        val address = activePickupType.selectedData?.address?.basicAddress ?: ""
        finishWithData(
            name, phone, orderDelivery, selectedDelivery.label, address,
            selectedDelivery.price
        )
    }

    private fun proceedByAddress() {
        // The address picker validates its own name, phone and address fields and returns their
        // error messages.
        val errors = viewAddressPicker.getInvalidFields()
        if (errors.isNotEmpty()) {
            showDelayedInvalidDialog(errors)
            return
        }

        val address = viewAddressPicker.getData()
        val name = address.name
        val phone = address.phone!!
        val selectedDelivery = viewDeliveryPicker.selectedDelivery

        // An address delivery has no premise id; the recipient name and a country taken from the
        // app's ISO resource are placed in the address.
        val orderDelivery = DeliveryDataItem.forGiftWrappingDelivery(
            selectedDelivery.deliveryId,
            name,
            phone,
            null,
            AddressDataItem(
                id = null,
                name = name,
                company = address.companyName,
                street = address.street,
                city = address.city,
                cityPart = null,
                zipCode = address.zipCode,
                country = CountryDataItem(
                    App.getString(R.string.country_iso),
                    ""
                )
            )
        )

        // For example street "Main 1", city "Town" and zip "12345" give "Main 1, Town, 12345".
        val basicAddress = "${address.street}, ${address.city}, ${address.zipCode}"
        finishWithData(
            name, phone, orderDelivery, selectedDelivery.label, basicAddress,
            selectedDelivery.price
        )
    }

    //region error dialog
    private fun showDelayedInvalidDialog(errors: List<String>) {
        // The error dialog is deferred until the RxTimers delay emits. Errors from the timer
        // itself go to onError.
        watch(RxTimers.delay(), { DialogUtils.showErrorDialog(this, errors) }, ::onError)
    }
    //endregion

    private fun finishWithData(
        customerName: String,
        customerPhone: PhoneWrapper,
        delivery: DeliveryDataItem,
        deliveryLabel: String,
        deliveryAddress: String,
        deliveryPrice: MoneyWrapper
    ) {

        // The type and wrapping price come from the section's current selection, and the
        // inscription from the field after filtering.
        val newWrapping = GiftWrappingDeliveryDataItem(
            name = customerName,
            phone = customerPhone,
            inscription = txtInscription.text.toString(),
            delivery = delivery,
            type = sectionGiftWrappingTypes.selectedGiftWrappingType.type,
            deliveryLabel = deliveryLabel,
            deliveryAddress = deliveryAddress,
            deliveryPrice = deliveryPrice,
            wrappingPrice = sectionGiftWrappingTypes.selectedGiftWrappingType.price
        )

        val result = Intent().putExtra("extra-gift-wrapping-data", newWrapping)
        // The position is added only when one was read from the extras, i.e. not the -1 default.
        if (wrappingPosition != -1) {
            result.putExtra("extra-gift-wrapping-position", wrappingPosition)
        }

        setResult(Activity.RESULT_OK, result)
        finish()
    }


    // region FORM VALIDATION

    private fun validCustomerName(): Boolean {
        val inputName = txtCustomerName.text.toString()
        // Returns whether the current name text passes InputValidator, with tilCustomerName and
        // the name error message handed to it.
        return InputValidator.validateField(
                tilCustomerName,
                R.string.address_picker_error_name,
                inputName
            )
    }

    // endregion

    //region SHOWING & HIDING VIEWS
    private fun showCustomerInfoInput(shouldShow: Boolean) {
        // The header and its container always toggle together, and GONE removes them from the
        // layout instead of leaving empty space.
        txtCustomerInfoHeader.visibility = if (shouldShow) View.VISIBLE else View.GONE
        containerCustomerInfo.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun showAddressPicker(shouldShow: Boolean) {
        // The address picker and its header always toggle together.
        viewAddressPicker.visibility = if (shouldShow) View.VISIBLE else View.GONE
        txtAddressPickerHeader.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    //endregion

    private fun initWrappingDeliveries(extras: Bundle) {
        // Deliveries are mandatory, so a missing extra throws before the picker is set up.
        val gwDeliveries =
            extras.getParcelableArrayList<SupplyDeliveryDataItem>("extra-gift-wrapping-deliveries")
                ?: throw IllegalArgumentException("Deliveries cannot be empty")

        val recentPremises = extras.getParcelableArrayList<PremiseDataItem>("extra-recent-premises")
            ?: emptyList<PremiseDataItem>()

        // The picker calls deliveryTypeSelectedAction to switch the visible sections when a
        // delivery type is chosen.
        viewDeliveryPicker.setupDeliveries(gwDeliveries, recentPremises, ::deliveryTypeSelectedAction)

        val originParcelableExtra = editingGiftWrapping

        val usedDelivery = originParcelableExtra?.delivery
        // In add mode both ids are null, while in edit mode the previously used delivery and
        // premise are passed to selectDelivery.
        viewDeliveryPicker.selectDelivery(
            usedDelivery?.giftWrappingDeliveryId,
            usedDelivery?.premiseId
        )
    }

    private fun deliveryTypeSelectedAction(delivery: DeliveryTypeHeaderItem) {
        // ADDRESS shows the address picker, which carries its own name and phone, and hides the
        // customer fields; PICKUP does the reverse; any other type hides both.
        val typeEnum = delivery.data.typeEnum
        showAddressPicker(typeEnum == DeliveryType.ADDRESS)
        showCustomerInfoInput(typeEnum == DeliveryType.PICKUP)

        txtDeliveryBy.text = delivery.data.deliveryDate.formatted()
    }

    private fun initWrappingTypes(extras: Bundle) {
        val gwTypes = extras.getParcelableArrayList<GiftWrappingTypeDataItem>("extra-gift-wrapping-types")
            ?: throw IllegalArgumentException("Types cannot be empty")

        // GiftWrapping types
        rvGiftWrappingTypes.addItemDecoration(DividerDecoration(this))

        rvGiftWrappingTypes.layoutManager = LinearLayoutManager(this)
        rvGiftWrappingTypes.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(sectionGiftWrappingTypes)
        }

        val originParcelableExtra = editingGiftWrapping
        // In edit mode the previously chosen type is passed so the section can preselect it.
        sectionGiftWrappingTypes.setData(gwTypes, originParcelableExtra?.type)

        btnGiftsShowcase.setOnClickListener {
            // Moves the selected type to the front of the showcase list. For example, types [A, B,
            // C] with B selected give [B, A, C].
            val giftWrappingTypes = gwTypes.map { it.typeEnum }.toMutableList()
            giftWrappingTypes.remove(sectionGiftWrappingTypes.selectedGiftWrappingType.typeEnum)
            giftWrappingTypes.add(0, sectionGiftWrappingTypes.selectedGiftWrappingType.typeEnum)

            GiftWrappingShowcaseActivity.start(this, giftWrappingTypes)
        }
    }

}
