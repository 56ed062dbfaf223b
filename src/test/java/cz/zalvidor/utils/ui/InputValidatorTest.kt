/*
 * Calls InputValidator's checks under Robolectric with a plain Application. All asserts in a test
 * share one TextInputLayout, so each assert sees the error left by the check just before it. The
 * layout is built in a Material Components theme wrapper, which TextInputLayout needs. Error texts
 * are compared with StringIds2 strings resolved in the same context.
 */
package cz.zalvidor.utils.ui

import android.app.Application
import android.os.Bundle
import android.view.ContextThemeWrapper
import app.res.StringIds2
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import cz.zalvidor.utils.wrappers.PhoneWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// the form checks: each returns whether the input is valid and shows or clears its error on the input layout
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputValidatorTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
    /**
     * Fresh for each test, because JUnit creates a new instance for every test method.
     */
    private val til = TextInputLayout(context)

    @Test
    fun eMail() {
        // A mail with nothing after @ fails and sets the invalid-mail error.
        assertFalse(InputValidator.isMailValid("jana.novakova@", til))
        assertEquals(context.getString(StringIds2.login_error_invalid_mail), til.error)

        // A leading space still passes, and the error set above is cleared to null.
        assertTrue(InputValidator.isMailValid(" jana.novakova@example.cz", til))
        assertNull(til.error)

        // validateEmail checks without a layout. A space inside the address fails.
        assertFalse(InputValidator.validateEmail("jana novakova@example.cz"))
    }

    @Test
    fun phoneNeedsPrefixAndNineDigitNumber() {
        // Prefix 420 with nine digits passes. Eight digits fail, and so does prefix 0.
        assertTrue(InputValidator.isValidPhone(PhoneWrapper(420, 603123456)))
        assertFalse(InputValidator.isValidPhone(PhoneWrapper(420, 60312345)))
        assertFalse(InputValidator.isValidPhone(PhoneWrapper(0, 603123456)))
        // no number is not an error here: the screens that require one check for it themselves
        assertTrue(InputValidator.isValidPhoneNumber(null))
    }

    @Test
    fun passwordHasToBeFilledAndLongEnough() {
        assertFalse(InputValidator.isPasswordValid(til, "", hasToBeFilled = true))
        assertEquals(context.getString(StringIds2.login_error_bad_password), til.error)
        // The empty password gets the bad-password error and a three-letter one the short-password
        // error, so emptiness is checked before length.
        assertFalse(InputValidator.isPasswordValid(til, "abc", hasToBeFilled = true))
        assertEquals(context.getString(StringIds2.login_error_short_password), til.error)
        assertTrue(InputValidator.isPasswordValid(til, "tajneheslo", hasToBeFilled = true))
        assertNull(til.error)
        // An empty password that does not have to be filled is valid.
        assertTrue(InputValidator.isPasswordValid(til, "", hasToBeFilled = false))
    }

    @Test
    fun requiredFieldShowsTheGivenError() {
        // A value of only spaces counts as empty.
        assertFalse(InputValidator.validateNotEmpty(til, StringIds2.login_error_bad_password, "  "))
        assertEquals(context.getString(StringIds2.login_error_bad_password), til.error)
        // validateWith takes its result from the lambda and clears the error when it is true.
        assertTrue(InputValidator.validateWith(til, StringIds2.login_error_bad_password) { true })
        assertNull(til.error)
    }

    @Test(expected = IllegalArgumentException::class)
    fun missingScreenArgumentIsRefused() {
        // The bundle holds the product name but not the voucher type, so checkArgs throws the
        // IllegalArgumentException the test expects.
        InputValidator.checkArgs(Bundle().apply { putString("arg-product-name", "Wellness") }, "arg-product-name", "arg-voucher-type")
    }
}
