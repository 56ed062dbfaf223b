/*
 * Shows a vertical form for entering a standard or billing address, or for picking one from a list
 * of saved addresses. The picker type is read from XML attributes. In billing mode the phone field
 * is hidden and the ic and dic fields and a country spinner are shown. Each field is checked when
 * it loses focus, and again on demand by getInvalidFields, which blocks on a remote zip code
 * check. Picking a saved address prefills the fields. Typing in any field clears that pick and
 * marks the new-address radio. The text-change subscription is disposed before fields are filled
 * from code and re-created afterwards, so filling them is not treated as a user edit.
 */
package cz.zalvidor.ui.views.shopping

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import app.res.R
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import cz.zalvidor.domain.db_entities.base.address.IBaseAddress
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.other.AddressPickerType
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.ui.activities.BaseActivity
import app.ui.adapters.shopping.AddressAdapter
import cz.zalvidor.ui.views.DividerDecoration
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.wrappers.BuildConfigWrapper
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.view_address_picker.view.*
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AddressPickerView(context: Context, attrs: AttributeSet?) : BaseLinearLayout(context, attrs), KoinComponent {

    /**
     * Resolved on first use through InteractorProvider, with no qualifier or parameters, and
     * without locking. Only the zip code check uses it.
     */
    private val api: IApiInteractor by lazy(LazyThreadSafetyMode.NONE, InteractorProvider(this, null, null))

    /**
     * Starts as an empty placeholder so that clearSelection and clearItems can be called before
     * setupAddresses installs the real adapter.
     */
    private var addressesAdapter: AddressAdapter = AddressAdapter.create(listOf(), 0) {}
    /**
     * Holds only the current text-change subscription so it can be disposed on its own before
     * fields are filled from code. It is also passed to addDisposable.
     */
    private var textFieldsDisposable: Disposable? = null

    /**
     * Fixed at construction. It decides the billing layout, whether the phone field is validated
     * and watched, and whether getData returns a phone.
     */
    private val type: AddressPickerType

    init {
        orientation = LinearLayout.VERTICAL

        View.inflate(context, R.layout.view_address_picker, this)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AddressPickerView,
            0, 0
        )
        // Falls back to the key of STANDARD when the attribute is not set.
        val typeNumber = typedArray.getInt(
            R.styleable.AddressPickerView_type,
            AddressPickerType.STANDARD.key
        )

        // resolve the picker type by its key, falling back to the standard one
        type = (AddressPickerType::class.java.enumConstants
            ?.firstOrNull { it is EnumKey && it.key == typeNumber }
            ?: run {
                // A key that matches no enum constant is logged here, and the elvis after the run
                // block then picks STANDARD.
                logError(typeNumber, "enum creation error for $typeNumber")
                null
            }) ?: AddressPickerType.STANDARD

        if (type == AddressPickerType.BILLING) {
            setupBillingType()
        }

        // Only the focus-loss validation is wired here. The text-change subscription starts with
        // the first clearNewAddress or prefillWithAddress call.
        setupValidation()

        // The radio, the header text and the header container all reset the form to a blank new
        // address.
        rbAddressNew.setOnClickListener { onNewAddressClick() }
        txtAdrHeader.setOnClickListener { onNewAddressClick() }
        containerNewAddressHeader.setOnClickListener { onNewAddressClick() }

        // disable recycler item animation
        rvAddresses.itemAnimator = null
        // disable nested scrolling of the recycler
        rvAddresses.isNestedScrollingEnabled = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setupAddresses moves focus to the view with id focusableParent after a saved address is
        // picked. A host without that view is only logged.
        if (findFocusableParent(IntentLauncher.findActivity(context)) == null) {
            logError(this, "Check for focusable parent view failed")
        }
    }

    // region Validation

    private fun validName() = InputValidator.validate(
        tilAdrName,
        R.string.address_picker_error_name,
        txtAdrName.text.toString()
    )

    private fun validStreet() = InputValidator.validate(
        tilAdrStreet,
        R.string.address_picker_error_street,
        txtAdrStreet.text.toString()
    )

    /**
     * Passes when the street text contains at least one digit, taken as the house number, and
     * reports its error on the street layout. For example "Main" fails and "Main 12" passes.
     */
    private fun validStreetNumber() = InputValidator.validateWith(
        tilAdrStreet,
        R.string.address_picker_error_street_number,
        DigitMatcher(txtAdrStreet.text.toString())
    )

    private fun validZipCode() = InputValidator.validate(
        tilAdrZipCode, R.string.address_picker_error_zip_code,
        txtAdrZipCode.text.toString()
    )

    /**
     * Blocks until the async zip check emits its first value. Any error is shown by a BaseActivity
     * host, or logged if there is none, and the zip is then counted as invalid.
     */
    private fun validZipCodeNumbers() = try {
        validZipCodeNumbersObservable().blockingFirst()
    } catch (error: Throwable) {
        val activity = IntentLauncher.findActivity(context) as? BaseActivity
        if (activity != null) {
            activity.showError(error)
        } else {
            logError(this, "Validate Zip code error", error)
        }
        false
    }

    /**
     * Reads both zip and country through getData, so the country chosen in the spinner, or the
     * build default, takes part in the check.
     */
    private fun validZipCodeNumbersObservable(): Observable<Boolean> =
        InputValidator.validateZipCodeNumbersAsync(
            api,
            tilAdrZipCode,
            getData().zipCode,
            getData().countryIso
        )

    private fun validCity() = InputValidator.validate(
        tilAdrCity, R.string.address_picker_error_city,
        txtAdrCity.text.toString()
    )

    /**
     * Adds one localized label per failing field in form order. An empty list means every check
     * passed.
     */
    fun getInvalidFields(): List<String> = mutableListOf<String>().also { list ->
        if (!validName()) {
            list.add(context.getString(R.string.invalid_dialog_name))
        }

        //check street name
        if (!validStreet()) {
            // The street number is checked only when the street itself passes, so at most one
            // street message is added.
            list.add(context.getString(R.string.invalid_dialog_street))
        }
        //check street number
        else if (!validStreetNumber()) {
            list.add(context.getString(R.string.invalid_dialog_street_number))
        }

        if (!validCity()) {
            list.add(context.getString(R.string.invalid_dialog_city))
        }

        // The || short-circuits, so the remote zip check runs only when the local zip check
        // passes.
        if (!validZipCode() || !validZipCodeNumbers()) {
            list.add(context.getString(R.string.invalid_dialog_zip_code))
        }

        // The phone is checked only in the standard type, because billing hides the phone view.
        if (type == AddressPickerType.STANDARD && !viewAdrPhoneNumber.validatePhoneNumber(true)) {
            list.add(context.getString(R.string.invalid_dialog_phone))
        }
    }
    // endregion

    fun getData() = Data(
        countryIso = when {
            // The spinner item is matched by its display text. Standard pickers get no spinner
            // adapter, so selectedItem is null and the build decides. For example, a standard
            // picker in a Czech build yields the Czech ISO string.
            spinnerAdrCountry.selectedItem?.toString() ==
                resources.getString(R.string.shopping_country_cz) -> {
                R.string.shopping_country_iso_cz
            }
            spinnerAdrCountry.selectedItem?.toString() ==
                resources.getString(R.string.shopping_country_sk) -> {
                R.string.shopping_country_iso_sk
            }
            BuildConfigWrapper.isCzechBuild() -> {
                R.string.shopping_country_iso_cz
            }
            else -> {
                R.string.shopping_country_iso_sk
            }
        }.let { countryIsoId ->
            context.getString(countryIsoId)
        },
        name = txtAdrName.text.toString(),
        street = txtAdrStreet.text.toString(),
        city = txtAdrCity.text.toString(),
        zipCode = txtAdrZipCode.text.toString(),
        companyName = txtAdrCompany.text.toString(),
        ic = txtAdrIc.text.toString(),
        dic = txtAdrDic.text.toString(),
        phone = if (type == AddressPickerType.STANDARD) viewAdrPhoneNumber.phoneNumber else null
    )

    /**
     * Snapshot of the form. getData never sets addressId, which stays null, and phone is null for
     * billing.
     */
    class Data(
        var addressId: Long? = null,
        var name: String,
        var street: String,
        var city: String,
        var zipCode: String,
        var countryIso: String,
        var companyName: String,
        var ic: String,
        var dic: String,
        var phone: PhoneWrapper?
    )

    /**
     * Unlike prefillWithAddress, this leaves the name and the text subscription untouched, so
     * while subscribed these edits also select the new address.
     */
    fun setAddress(address: IBaseAddress) {
        txtAdrStreet.setText(address.street)
        txtAdrCity.setText(address.city)
        txtAdrZipCode.setText(address.zipCode)
        txtAdrCompany.setText(address.company)
    }

    fun setName(name: String) {
        txtAdrName.setText(name)
    }

    fun setNewAddressSelected(selected: Boolean) {
        rbAddressNew.isChecked = selected
        // Keeps the header weight in step with the radio: bold when the new address is selected.
        txtAdrHeader.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setPhoneNumber(phone: PhoneWrapper?) {
        viewAdrPhoneNumber.setPhone(phone)
    }

    /**
     * Disposing first keeps the blanking from counting as an edit. The name field is kept.
     */
    private fun clearNewAddress() {
        dispose(textFieldsDisposable)
        txtAdrStreet.setText("")
        txtAdrCity.setText("")
        txtAdrZipCode.setText("")
        txtAdrCompany.setText("")

        subscribeToNewFields()
    }

    private fun onNewAddressClick() {
        clearNewAddress()
        setNewAddressSelected(true)
        // Drops any saved-address pick so that only the new address is marked.
        addressesAdapter.clearSelection()
    }

    private fun setupBillingType() {
        tilAdrCountry.visibility = View.GONE
        txtAdrCompanyHelp.visibility = View.GONE

        viewAdrPhoneNumber.visibility = View.GONE
        tilAdrIc.visibility = View.VISIBLE
        tilAdrDic.visibility = View.VISIBLE
        val company = tilAdrCompany
        ((this[0] as ViewGroup)[1] as ViewGroup).run {
            removeView(company)
            addView(company, 2)
        }

        txtAdrCountryLabel.visibility = View.VISIBLE

        val countries = arrayListOf(
            context.getString(R.string.shopping_country_cz),
            context.getString(R.string.shopping_country_sk)
        )

        // In a Slovak build Slovakia comes first, so it becomes the default spinner selection.
        if (BuildConfigWrapper.isSk) {
            countries.reverse()
        }

        spinnerAdrCountry.visibility = View.VISIBLE
        spinnerAdrCountry.adapter = ArrayAdapter(
            context,
            R.layout.item_view_address_picker_spinner_item,
            countries
        )
    }

    /**
     * Each stream skips the focus state emitted at subscription and validates on focus loss. The
     * results are ignored and are merged only so that any error reaches onError. The zip check
     * uses flatMap because it is async.
     */
    private fun setupValidation() {
        mutableListOf<Observable<Boolean>>().also {
            it.add(
                RxView.focusChanges(txtAdrName)
                    .skip(1)
                    .filter { focused -> !focused }
                    .map { validName() }
            )
            //listens for focus change events of all 4 fields we validate
            it.add(
                RxView.focusChanges(txtAdrStreet)
                    .skip(1)
                    .filter { focused -> !focused }
                    .map { validStreet() && validStreetNumber() }
            )
            it.add(
                RxView.focusChanges(txtAdrCity)
                    .skip(1)
                    .filter { focused -> !focused }
                    .map { validCity() }
            )
            it.add(
                RxView.focusChanges(txtAdrZipCode)
                    .skip(1)
                    .filter { focused -> !focused }
                    .flatMap { validZipCodeNumbersObservable() }
            )

            if (type == AddressPickerType.STANDARD) {
                it.add(viewAdrPhoneNumber.getValidationObservable(true))
            }
        }.let {
            addDisposable(Observable.merge(it).subscribe({}, ::onError))
        }
    }

    /**
     * The phone stream skips its first emission, just as text fields skip their initial value.
     */
    private fun subscribeToNewFields() {
        mutableListOf<Observable<CharSequence>>().also {
            it.add(createTextChanges(txtAdrName))
            it.add(createTextChanges(txtAdrStreet))
            it.add(createTextChanges(txtAdrCity))
            it.add(createTextChanges(txtAdrZipCode))
            it.add(createTextChanges(txtAdrCompany))

            if (type == AddressPickerType.STANDARD) {
                it.add(viewAdrPhoneNumber.phoneChangedObservable.skip(1))
            }
        }.let {
            val disposable = Observable.merge(it).subscribe({
                // Any user edit means the form no longer matches a saved address, so the selection
                // moves to the new address.
                addressesAdapter.clearSelection()
                setNewAddressSelected(true)
            }, ::onError)
            textFieldsDisposable = disposable
            addDisposable(disposable)
        }
    }

    /**
     * skipInitialValue drops the text emitted at subscription, so resubscribing after a prefill
     * does not fire at once.
     */
    private fun createTextChanges(textView: TextView): Observable<CharSequence> =
        RxTextView.textChanges(textView).skipInitialValue()

    fun clearAddresses() {
        addressesAdapter.clearItems()
    }

    private fun findFocusableParent(activity: Activity?) =
        activity?.findViewById<View>(R.id.focusableParent)

    fun setupAddresses(
        addresses: List<IBaseAddress>,
        selectedPosition: Int,
        onRemoveAddress: (Long) -> Unit
    ) {
        // selectedPosition is the row marked on creation. BillingAddressView passes 0.
        addressesAdapter = AddressAdapter.create(addresses, selectedPosition, onRemoveAddress)
        addDisposable(addressesAdapter.selectionChanges().subscribe({ selection ->
            setNewAddressSelected(false)

            // Picking a saved address clears the new-address radio, then prefills the form.
            prefillWithAddress(selection.address)

            val activity = IntentLauncher.findActivity(context)
            if (activity != null) {
                IntentLauncher.hideKeyboard(activity)
            }

            // Taking focus off the fields also fires the focus-loss validators.
            findFocusableParent(activity)?.requestFocus()

            validName()
            validStreet()
            validStreetNumber()
            validCity()
            validZipCode()
            // Local checks are rerun to refresh field errors. The zip error is then cleared, and
            // the remote zip check is not run here.
            InputValidator.clearError(tilAdrZipCode)
        }, ::onError))

        rvAddresses.addItemDecoration(
            DividerDecoration(
                context
            )

        )
        rvAddresses.adapter = addressesAdapter
    }

    /**
     * Also fills the name field, unlike setAddress. Country and phone are left as they are.
     */
    fun prefillWithAddress(address: IBaseAddress) {
        dispose(textFieldsDisposable)
        txtAdrName.setText(address.name)
        txtAdrStreet.setText(address.street)
        txtAdrCity.setText(address.city)
        txtAdrZipCode.setText(address.zipCode)
        txtAdrCompany.setText(address.company)

        subscribeToNewFields()
    }

    internal class DigitMatcher(private val text: String) : () -> Boolean {

        override fun invoke(): Boolean {
            // find succeeds when any digit appears anywhere. The pattern is compiled on each call.
            return Pattern.compile(".*\\d.*").matcher(text).find()
        }

    }

    // Resolves IApiInteractor from the Koin root scope
     class InteractorProvider(private val provider: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> IApiInteractor {
        /**
         * Looks up IApiInteractor through the given component's Koin instance, using the stored
         * qualifier and parameters.
         */
        override fun invoke(): IApiInteractor {
            return provider.getKoin().get(IApiInteractor::class, qualifier, parameters)
        }
    }
}
