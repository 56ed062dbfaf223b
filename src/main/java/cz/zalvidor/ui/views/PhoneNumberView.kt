/*
 * Combines a phone-prefix spinner and a number text field into one editable phone value. init
 * inflates the layout, creates a PhoneNumberTextWatcher that is handed one of the setupPhonePrefix
 * overloads, and copies the field's background onto the spinner's parent. setPhone rebuilds the
 * spinner adapter, selects the prefix and sets the number; phoneNumber reads both back into a
 * PhoneWrapper. The validation methods toggle three error views, either on demand or each time the
 * field loses focus. phoneChangedObservable merges text and prefix changes into the current phone
 * string.
 */
package cz.zalvidor.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import app.res.ArrayIds
import app.res.LayoutIds
import com.google.android.material.shape.MaterialShapeDrawable
import com.jakewharton.rxbinding2.view.RxView
import cz.zalvidor.ui.views.base.BaseLinearLayout
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.ui.PhoneNumberTextWatcher
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.partial_phone_number.view.*

class PhoneNumberView : BaseLinearLayout {
    // Assigned in init from both constructors; phoneChangedObservable reads its text-change
    // stream.
    private lateinit var textWatcher: PhoneNumberTextWatcher

    // Forwards each spinner selection as an event; the emitted value is never read, because the
    // merged stream maps every event to the current phoneNumber.
    private class PrefixSelectionListener(private val subject: PublishSubject<String>): AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>) {
            // We are not interested in this callback
        }

        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            subject.onNext("")
        }
    }

    // Both constructors run init, so the child views and the watcher exist before any public
    // method is called.
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.BOTTOM

        // Passing this as root attaches the inflated children here; the synthetic references such
        // as txtPhoneNumber resolve only after this call.
        inflate(context, LayoutIds.partial_phone_number, this)

        textWatcher = PhoneNumberTextWatcher(txtPhoneNumber, ::setupPhonePrefix)

        // Give the prefix spinner's parent a copy of the phone field's background
        val background = (txtPhoneNumber.background) as MaterialShapeDrawable
        // The cast above requires the field's background to be a MaterialShapeDrawable, and the
        // spinner's parent to be a ViewGroup.
        val phonePrefixHolder = spnPhonePrefix.parent as ViewGroup

        // A separate drawable keeps bounds and state apart from the field's; the constructor
        // copies only the shape, so fill, stroke colour and width are set one by one.
        val copiedBackground = MaterialShapeDrawable(background.shapeAppearanceModel)

        copiedBackground.fillColor = background.fillColor
        copiedBackground.strokeColor = background.strokeColor
        copiedBackground.strokeWidth = background.strokeWidth

        phonePrefixHolder.background = copiedBackground
    }

    // A fresh adapter resets the selection to the first item, and a null phone leaves it there.
    private fun setupPhonePrefix(phone: PhoneWrapper?) {
        val adapter = ArrayAdapter.createFromResource(
            context,
            ArrayIds.phone_prefixes,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spnPhonePrefix.adapter = adapter

        if (phone == null) {
            return
        }

        setupPhonePrefix(phone.prefix.toString())
    }

    private fun setupPhonePrefix(prefix: String?) {
        val adapter = spnPhonePrefix.adapter as ArrayAdapter<String>
        // Adapter entries carry a leading plus, so prefix 420 is looked up as "+420".
        val position = adapter.getPosition("+$prefix")

        // An unknown prefix is only logged; setSelection still runs with the returned position.
        if (position == -1) {
            logError("unknown phone prefix $prefix")
        }

        spnPhonePrefix.setSelection(position)
    }

    fun setPhone(phone: PhoneWrapper?) {
        setupPhonePrefix(phone)

        // A null phone or null number clears the field.
        txtPhoneNumber.setText(phone?.number?.toString() ?: "")
    }

    val phoneNumber: PhoneWrapper?
        get() {
            val selectedItem = spnPhonePrefix.selectedItem

            if (selectedItem != null) {
                // Turns "+420" into "420" before parsing.
                val phonePrefix = selectedItem.toString().replace("+", "")
                val numberText = txtPhoneNumber.text.toString()

                if (phonePrefix.isNotEmpty() && numberText.isNotEmpty()) {
                    // toInt throws if the text has non-digits or exceeds Int range (above
                    // 2147483647).
                    return PhoneWrapper(phonePrefix.toInt(), numberText.toInt())
                }
            }

            return null
        }

    val phoneChangedObservable: Observable<CharSequence>
        get() {
            // Each getter call creates a new subject and replaces the spinner listener, so only
            // the latest returned stream receives prefix events.
            val prefixChangedSubject: PublishSubject<String> = PublishSubject.create<String>()

            spnPhonePrefix.onItemSelectedListener = PrefixSelectionListener(prefixChangedSubject)

            // skip(1) drops the first selection event, such as the one a Spinner delivers for its
            // initial selection; an incomplete phone maps to an empty string.
            return Observable.merge(
                textWatcher.textChangedObservable(),
                prefixChangedSubject.toFlowable(BackpressureStrategy.LATEST).skip(1).toObservable()
            ).map { phoneNumber?.stringValue ?: "" }
        }

    fun clearError() {
        tilPhoneNumber.isErrorEnabled = false
        txtPlaceholder.visibility = View.GONE
        txtError.visibility = View.GONE
    }

    fun validatePhoneNumber(phoneRequired: Boolean): Boolean {
        val valid = when {
            // When not required, a null phone is judged by InputValidator alone.
            phoneRequired && phoneNumber == null -> false
            else -> InputValidator.isValidPhoneNumber(phoneNumber)
        }

        if (valid) {
            clearError()
        } else {
            // Shows all three error views that clearError hides again.
            tilPhoneNumber.isErrorEnabled = true
            txtPlaceholder.visibility = View.VISIBLE
            txtError.visibility = View.VISIBLE
        }

        return valid
    }

    // Validates whenever the phone field loses focus, ignoring the initial focus state
    fun getValidationObservable(phoneRequired: Boolean): Observable<Boolean> = RxView.focusChanges(txtPhoneNumber)
        .skip(1)
        .filter { focused ->
            !focused
        }
        .map {
            // Each blur reruns validation, updating the error views as a side effect.
            validatePhoneNumber(phoneRequired)
        }

    // Same result and error-view side effects as validatePhoneNumber.
    fun isValid(phoneRequired: Boolean) = validatePhoneNumber(phoneRequired)

    fun observeValidity(phoneRequired: Boolean) = getValidationObservable(phoneRequired)

    // Only the children are toggled; super.setEnabled is not called, so this view's own enabled
    // state is unchanged.
    override fun setEnabled(enabled: Boolean) {
        spnPhonePrefix.isEnabled = enabled
        txtPhoneNumber.isEnabled = enabled
    }

    /** Whether a valid phone number is given (it is required); the error is shown when [showError]. */
    fun validate(showError: Boolean): Boolean =
        if (showError) validatePhoneNumber(true) else phoneNumber != null && InputValidator.isValidPhoneNumber(phoneNumber)

    /** Validates each time the field loses focus, ignoring the initial focus state. */
    fun focusValidation(showError: Boolean): Observable<Boolean> = RxView.focusChanges(txtPhoneNumber)
        .skip(1)
        .filter { focused -> !focused }
        .map { validate(showError) }
}
