/*
 * A form row for one reservation that edits a ReservationDataItem in place: name, e-mail, phone,
 * note and two checkboxes. A full bind resets errors, copies data into the views and subscribes to
 * text, focus and checkbox streams. Those streams write every edit back into data and call
 * notifyChanged with a payload key. Groupie then re-invokes the payload bind, which runs only the
 * matching validation or IME update instead of rebinding the whole row. validName and validEmail
 * check the views when given a holder and the stored data when not.
 */
package groupie.items.shopping.reservation

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.transition.TransitionManager
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import cz.zalvidor.R
import cz.zalvidor.utils.rx.Optional
import cz.zalvidor.domain.network.requests.payment.ReservationDataItem
import app.ui.groupie.base.ABaseGroupieItem
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.wrappers.PhoneWrapper
import kotlinx.android.synthetic.main.item_shopping_reservation.*

class ReservationItem(
    val position: Long,
    val data: ReservationDataItem = ReservationDataItem(),
    val suitableForChildren: Boolean,
    val suitableForAnimals: Boolean,
    val hideChildrenAnimalsViews: Boolean,
    val hideChildrenPart: Boolean
) : ABaseGroupieItem(position) {
    // Payload markers passed to notifyChanged and matched by value in the payload bind so that a
    // partial rebind knows which step to run.
    companion object {
        private const val PAYLOAD_IME_OPTIONS = "PAYLOAD_IME_OPTIONS"
        private const val PAYLOAD_VALIDITY_NAME = "PAYLOAD_VALIDITY_NAME"
        private const val PAYLOAD_VALIDITY_EMAIL = "PAYLOAD_VALIDITY_EMAIL"
        private const val PAYLOAD_VALIDITY = "PAYLOAD_VALIDITY"
    }

    var isLast = false
        set(value) {
            // The field is stored before notifying, because the rebind that follows reads isLast
            // in bindImeOptions.
            field = value
            notifyChanged(PAYLOAD_IME_OPTIONS)
        }

    override fun getLayout(): Int = R.layout.item_shopping_reservation

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // Clear errors
        InputValidator.clearError(holder.tilName)
        InputValidator.clearError(holder.tilMail)
        holder.viewPhoneNumber.clearError()

        // This uses the item's constructor position, not the adapter position parameter, and
        // shifts it to start at one, so position 0 shows as voucher 1.
        holder.txtVoucherNumber.text = holder.itemView.context.getString(R.string.shopping_reservation_voucher_number, (this.position + 1))

        holder.txtName.setText(data.name)
        holder.txtMail.setText(data.email)
        holder.viewPhoneNumber.setPhone(data.phone)
        holder.txtNote.setText(data.note)

        bindImeOptions(holder.txtNote)
        initDisposables(holder)

        setupSuitableForXxx(holder)
    }

    override fun bind(holder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads
        when {
            // Only the first matching branch runs, in this order: IME, name, e-mail, all. An empty
            // or unknown payload list falls through to a full bind.
            payloads.contains(PAYLOAD_IME_OPTIONS) -> {
                bindImeOptions(holder.txtNote)
            }
            payloads.contains(PAYLOAD_VALIDITY_NAME) -> {
                validName(holder)
            }
            payloads.contains(PAYLOAD_VALIDITY_EMAIL) -> {
                validEmail(holder)
            }
            payloads.contains(PAYLOAD_VALIDITY) -> {
                validName(holder)
                // PAYLOAD_VALIDITY is the only branch that also validates the phone view, since
                // phone edits never post a payload of their own.
                holder.viewPhoneNumber.validate(true)
                validEmail(holder)
            }
            else -> {
                bind(holder, position)
            }
        }
    }

    fun validateAll() {
        notifyChanged(PAYLOAD_VALIDITY)
    }

    // With a holder, this validates the field's current text and shows the error on tilName.
    // Without one, or if that call yields null, it falls back to checking that the stored name is
    // not blank, so "  " fails.
    fun validName(holder: GroupieViewHolder? = null) =
        holder?.run {
            InputValidator.validateNotEmpty(
                tilName,
                R.string.my_profile_invalid_empty_field,
                txtName.text.toString()
            )
        } ?: data.name.isNotBlank()

    val validPhoneNumber: Boolean get() {
        // A null phone counts as invalid without calling the validator.
        return data.phone != null && InputValidator.isValidPhone(data.phone!!)
    }

    // This works the same way as validName: a view check with error display when a holder is
    // given, otherwise a check of the stored e-mail only.
    fun validEmail(holder: GroupieViewHolder? = null) =
        holder?.run {
            InputValidator.validateEmail(
                txtMail.text.toString(),
                tilMail
            )
        } ?: data.email.run {
            InputValidator.validateEmail(data.email)
        }

    private fun initDisposables(holder: GroupieViewHolder) {
        RxTextView.textChanges(holder.txtName)
            .skipInitialValue()
            .map(CharSequence::toString)
            .watch({
                data.name = it
                notifyChanged(PAYLOAD_VALIDITY_NAME)
            }, ::onError)

        RxTextView.textChanges(holder.txtMail)
            .skipInitialValue()
            .map(CharSequence::toString)
            .watch({
                data.email = it
                notifyChanged(PAYLOAD_VALIDITY_EMAIL)
            }, ::onError)

        holder.viewPhoneNumber.phoneChangedObservable
            .map(CharSequence::toString)
            .map { Optional(PhoneWrapper.fromString(it)) }
            .watch({
                // An empty Optional (the string did not parse) clears the stored phone to null,
                // which makes validPhoneNumber false. This stream is not skipped, so it can emit
                // as soon as it is subscribed.
                data.phone = if (it.isEmpty) null else it.get()
            }, ::onError)

        RxTextView.textChanges(holder.txtNote)
            .skipInitialValue()
            .map(CharSequence::toString)
            .watch({
                data.note = it
            }, ::onError)

        RxView.focusChanges(holder.txtName)
            .skipInitialValue()
            .filter { !it }
            .watch({ notifyChanged(PAYLOAD_VALIDITY_NAME) }, ::onError)

        RxView.focusChanges(holder.txtMail)
            .skipInitialValue()
            .filter { !it }
            .watch({ notifyChanged(PAYLOAD_VALIDITY_EMAIL) }, ::onError)

        holder.viewPhoneNumber.focusValidation(true).watch({}, ::onError)
    }

    private fun setupSuitableForXxx(holder: GroupieViewHolder) {
        // Initial checkbox state and info visibility come from the reservation data
        holder.cbChildren.isChecked = data.children == true
        holder.cbAnimals.isChecked = data.animals == true
        holder.txtSuitableForXxxInfo.visibility = if (data.children == true || data.animals == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // hideChildrenPart takes precedence over suitableForChildren. A hidden checkbox gets
        // neither a listener nor the disabled styling. Animals have no matching hide flag.
        if (hideChildrenPart) {
            holder.cbChildren.visibility = View.GONE
            holder.txtNoChildrenInfo.visibility = View.GONE
        } else if (suitableForChildren) {
            RxCompoundButton.checkedChanges(holder.cbChildren)
                .skipInitialValue()
                .watch(ChildrenSettingCallback(holder, this), ::onError)
        } else {
            disableCheckBox(holder.cbChildren, holder.txtNoChildrenInfo)
        }

        if (suitableForAnimals) {
            RxCompoundButton.checkedChanges(holder.cbAnimals)
                .skipInitialValue()
                .watch(AnimalsSettingCallback(holder, this), ::onError)
        } else {
            disableCheckBox(holder.cbAnimals, holder.txtNoAnimalsInfo)
        }

        // hideChildrenAnimalsViews hides the whole container even though the listeners above are
        // still attached.
        holder.containerSuitableForXxx.visibility = if (hideChildrenAnimalsViews) {
            View.GONE
        } else {
            View.VISIBLE
        }
        holder.txtSuitableForXxxTitle.setText(if (hideChildrenPart) {
            R.string.shopping_reservation_suitable_for_xxx_title_no_children
        } else {
            R.string.shopping_reservation_suitable_for_xxx_title
        })
        holder.txtSuitableForXxxInfo.setText(if (hideChildrenPart) {
            R.string.shopping_reservation_suitable_for_xxx_info_no_children
        } else {
            R.string.shopping_reservation_suitable_for_xxx_info
        })
    }

    // Animates the info text in or out after a checkbox change
    internal fun suitableForXxxChanged(holder: GroupieViewHolder) {
        // The info text is shown if either flag is exactly true. Null counts as unchecked here, as
        // it does in setupSuitableForXxx.
        val infoVisibility = if (data.children != true && data.animals != true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val root = holder.itemView as ViewGroup
        // Any running transition on the row is finished before a new one starts, so fast repeated
        // toggles do not stack animations.
        TransitionManager.endTransitions(root)
        TransitionManager.beginDelayedTransition(root)
        holder.txtSuitableForXxxInfo.visibility = infoVisibility
    }

    // Under the names ReservationSection and the checkbox callbacks use
    fun setImeNextAction(isLast: Boolean) { this.isLast = isLast }
    // These are called without a holder, so they check only the stored data and never show errors
    // on the views.
    fun validateName() = validName()
    fun validateEmail() = validEmail()
    fun refreshValidity() = validateAll()
    fun updateSuitableInfo(holder: GroupieViewHolder) = suitableForXxxChanged(holder)

    // Helper methods

    private fun bindImeOptions(txtNote: TextView) {
        // Only the last item gets DONE to close the keyboard. Every other item gets NEXT, which
        // moves focus onward.
        txtNote.imeOptions =
            if (isLast) EditorInfo.IME_ACTION_DONE
            else EditorInfo.IME_ACTION_NEXT
    }

    private fun disableCheckBox(target: CheckBox, infoView: View) {
        target.setOnClickListener(ClearCheckAndToggleListener(target, infoView))
        // The box is dimmed rather than disabled, so it can still receive the click handled by the
        // listener above.
        target.alpha = 0.3f
    }
}
