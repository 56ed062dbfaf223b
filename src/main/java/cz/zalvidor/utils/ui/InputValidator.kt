package cz.zalvidor.utils.ui

import android.os.Bundle
import android.util.Patterns
import androidx.annotation.StringRes
import app.res.StringIds2
import com.google.android.material.textfield.TextInputLayout
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.utils.wrappers.PhoneWrapper
import io.reactivex.Observable

/** Validation of the form inputs: each check shows its error on the input layout, or clears it when valid. */
object InputValidator {

    /**
     * Only a password that is not empty is held to this length.
     */
    private const val MIN_PASSWORD_LENGTH = 6
    /**
     * A national number must have exactly this many digits, counted as number.toString() prints
     * it.
     */
    private const val PHONE_NUMBER_DIGITS = 9

    fun clearError(til: TextInputLayout) {
        til.error = null
        // Clearing only the error text would leave the error area enabled under the field.
        til.isErrorEnabled = false
    }

    /**
     * Returns [valid], so callers can combine several checks into one result.
     */
    private fun showResult(til: TextInputLayout, valid: Boolean, @StringRes errorRes: Int): Boolean {
        if (valid) {
            clearError(til)
        } else {
            til.error = til.context.getString(errorRes)
        }
        return valid
    }

    /** a field that has to be filled in */
    fun validateNotEmpty(til: TextInputLayout, @StringRes errorRes: Int, text: String): Boolean =
        showResult(til, text.isNotBlank(), errorRes)

    fun validate(til: TextInputLayout, @StringRes errorRes: Int, text: String) = validateNotEmpty(til, errorRes, text)

    fun validateField(til: TextInputLayout, @StringRes errorRes: Int, text: String) = validateNotEmpty(til, errorRes, text)

    /** a field checked by the given rule */
    fun validateWith(til: TextInputLayout, @StringRes errorRes: Int, rule: () -> Boolean): Boolean =
        showResult(til, rule(), errorRes)

    /**
     * Surrounding blanks are ignored. The rest has to match the Android e-mail pattern.
     */
    fun validateEmail(mail: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(mail.trim()).matches()

    fun validateEmail(mail: String, til: TextInputLayout): Boolean =
        showResult(til, validateEmail(mail), StringIds2.login_error_invalid_mail)

    fun validate(mail: String, til: TextInputLayout) = validateEmail(mail, til)

    fun checkMail(mail: String, til: TextInputLayout) = validateEmail(mail, til)

    fun isMailValid(mail: String, til: TextInputLayout) = validateEmail(mail, til)

    /**
     * the e-mail the user changed to, checked when the field loses focus: the current one is always valid, another one
     * has to be an e-mail address (the API has no check of its own: a used address comes back as the save's error)
     */
    fun checkMailAvailability(api: IApiInteractor, til: TextInputLayout, newMail: String, currentMail: String?): Observable<Boolean> =
        Observable.just(newMail.trim() == currentMail.orEmpty().trim() || validateEmail(newMail, til))

    /**
     * An empty password fails only when it has to be filled, with the bad-password error. Any
     * other password must have at least six characters.
     */
    fun isPasswordValid(til: TextInputLayout, password: String, hasToBeFilled: Boolean): Boolean = when {
        password.isEmpty() -> showResult(til, !hasToBeFilled, StringIds2.login_error_bad_password)
        else -> showResult(til, password.length >= MIN_PASSWORD_LENGTH, StringIds2.login_error_short_password)
    }

    /** a phone number is valid when it has a prefix and a full national number; no number at all is not an error */
    fun isValidPhone(phone: PhoneWrapper?): Boolean =
        phone == null || (phone.prefix > 0 && phone.number.toString().length == PHONE_NUMBER_DIGITS)

    fun isValidPhoneNumber(phone: PhoneWrapper?) = isValidPhone(phone)

    /** the arguments a screen can't work without */
    fun checkArgs(arguments: Bundle?, vararg keys: String) {
        for (key in keys) {
            // Fails at the first missing key with IllegalArgumentException. A null bundle fails
            // for any key, and nothing fails when no keys are given.
            require(arguments?.containsKey(key) == true) { "missing argument $key" }
        }
    }

    /** a zip code of the Czech Republic or Slovakia: five digits, a space after the third allowed (checked offline) */
    fun validateZipCodeNumbersAsync(api: IApiInteractor, til: TextInputLayout, zipCode: String, countryIso: String): Observable<Boolean> =
        Observable.just(showResult(til, Regex("\\d{3} ?\\d{2}").matches(zipCode.trim()), StringIds2.address_picker_error_zip_code))
}
