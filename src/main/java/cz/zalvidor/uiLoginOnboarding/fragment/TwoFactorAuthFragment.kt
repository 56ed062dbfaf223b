/*
 * Takes the second-factor code after a login or registration and sends it with the temporary token
 * to TwoFactorAuthViewModel. Its arguments carry TEMPORARY_TOKEN, PHONE_END, OTP_ENABLED and
 * ANALYTCS_METHOD, and the last decides whether the outcome is logged as a login or a
 * registration. The code starts as the SMS one, which onResume may take from the clipboard, and
 * the OTP button switches to an OTP-app code for good. Success saves the message and routes
 * onward; a failure or error shows it and unlocks the form.
 */
package cz.zalvidor.uiLoginOnboarding.fragment

import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.jakewharton.rxbinding2.widget.RxTextView
import cz.zalvidor.domain.analytics_events.user.LoginEvent
import cz.zalvidor.domain.analytics_events.user.RegistrationEvent
import cz.zalvidor.domain.models.view_model_wrappers.TwoFactorResult
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.uiLoginOnboarding.R
import ui.loginonboarding.viewmodel.TwoFactorAuthViewModel
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.fragment_two_factor_auth.*

class TwoFactorAuthFragment : ABaseFragmentVM<TwoFactorAuthViewModel>() {

    companion object {

        val tag: String = TwoFactorAuthFragment::class.java.simpleName

        fun newInstance(bundle: Bundle): TwoFactorAuthFragment {
            val fragment = TwoFactorAuthFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // True from a submit until its result or error; onBackPressed reports it.
    private var authorizeRequestActive = false

    // the code comes from an OTP app instead of the SMS
    private var useOtp = false

    // A missing token reads as an empty string.
    private val temporaryToken: String get() = requireArguments().getString("TEMPORARY_TOKEN").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_two_factor_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        showDescription()
        // The OTP choice is offered only when the arguments enable it.
        btnOtp.visibility = if (requireArguments().getBoolean("OTP_ENABLED")) View.VISIBLE else View.GONE
        btnOtp.setOnClickListener { onOtpClick() }
        btnSubmit.setOnClickListener { onSubmitClick() }

        watch(RxTextView.editorActionEvents(txtCode).filter(LoginImeDoneFilter),
                onNext = { onSubmitClick() },
                onError = ::onError)
        model.errors2FA
                .observe(this, Observer(::onError2FA))
    }

    override fun onResume() {
        super.onResume()
        // the user may come back with the SMS copied: its code fills the field
        val clipboardManager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        // Skipped once useOtp is set, and when no clipboard service is available.
        if (!useOtp && clipboardManager != null) {
            model.checkClipboard(clipboardManager)
                    .observe(this, Observer(::onCodeFromClipboard))
        }
    }

    override fun provideUpNavigation(): Boolean = true

    override fun onBackPressed(): Boolean = authorizeRequestActive

    private fun showDescription() {
        txtDescription.text = if (useOtp) getString(R.string.two_auth_description_otp)
                else getString(R.string.two_auth_description_sms, requireArguments().getString("PHONE_END").orEmpty())
    }

    private fun onOtpClick() {
        // One-way: the button hides, the field clears and the description switches, and nothing
        // sets useOtp back to false.
        useOtp = true
        btnOtp.visibility = View.GONE
        txtCode.setText("")
        showDescription()
    }

    private fun onCodeFromClipboard(code: String) {
        // A clipboard code fills only an empty field, so typed input is never replaced.
        if (code.isNotEmpty() && txtCode.text.isNullOrEmpty()) {
            txtCode.setText(code)
        }
    }

    private fun onSubmitClick() {
        val code = txtCode.text.toString().trim()
        // An empty trimmed code shows two_auth_code_error and stops here.
        if (!InputValidator.validateNotEmpty(tilCode, R.string.two_auth_code_error, code)) return

        activity?.let { IntentLauncher.hideKeyboard(it) }
        if (!NetworkUtils.isConnectedOrShowDialog(context))
            return
        setLoading(true)
        authorizeRequestActive = true
        // The same code and token go to the OTP or the SMS authorization, chosen by useOtp.
        val result = if (useOtp) model.authorizeByCodeOTP(code, temporaryToken) else model.authorizeByCodeSMS(code, temporaryToken)
        result.observe(this, Observer(::showResult))
    }

    private fun showResult(result: TwoFactorResult) {
        logResult(result.isSuccess)
        authorizeRequestActive = false
        if (result.isSuccess) {
            userPreferences.saveMessage(result.message)
            routeToNextScreen()
        } else {
            setLoading(false)
            showMessage(result.message)
        }
    }

    // the login or registration method that asked for the code
    private fun logResult(success: Boolean) {
        // A method of any other type, or none, logs nothing.
        when (val method = requireArguments().getSerializable("ANALYTCS_METHOD")) {
            is LoginEvent.LoginMethods -> analytics.log(LoginEvent(success, method))
            is RegistrationEvent.RegistrationMethods -> analytics.logRegistration(RegistrationEvent(success, method))
        }
    }

    private fun onError2FA(throwable: Throwable) {
        // An error clears the request flag and logs a failure with the same method as a failed
        // result.
        authorizeRequestActive = false
        logResult(false)
        onError(throwable)
    }

    override fun onError(throwable: Throwable) {
        setLoading(false)
        super.onError(throwable)
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        btnSubmit.visibility = if (isLoading) View.GONE else View.VISIBLE
        txtCode.isEnabled = !isLoading
        // Focus moves to focusableParent so the disabled code field doesn't keep it.
        if (isLoading)
            focusableParent.requestFocus()
    }
}
