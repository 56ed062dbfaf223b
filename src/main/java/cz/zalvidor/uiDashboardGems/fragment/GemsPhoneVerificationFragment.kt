/*
 * Runs a two-step phone verification screen: the user enters a number and asks for a code, then
 * types the code to verify it. Each model request returns LiveData that is observed with the
 * fragment as its lifecycle owner. Results switch the screen between three states: start, enter
 * code, and cannot be transferred. Each state only toggles the visibility and text of the same
 * views. Errors come through onError, which maps specific exceptions to these states, while system
 * back and toolbar up both go through onHomePressed.
 */
package cz.zalvidor.uiDashboardGems.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.uiDashboardGems.R
import cz.zalvidor.uiDashboardGems.activity.GemsOnboardingActivity
import app.gems.errors.AlreadyVerifiedException
import app.gems.errors.CannotBeTransferredException
import app.gems.errors.InvalidCodeException
import app.gems.viewmodel.GemPhoneVerificationModel
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.InputValidator
import kotlinx.android.synthetic.main.fragment_gems_phone_verification.*

class GemsPhoneVerificationFragment : ABaseFragmentVM<GemPhoneVerificationModel>() {

    companion object {
        private val TAG = GemsPhoneVerificationFragment::class.java.simpleName
        /**
         * Returns the class's simple name held in TAG, so callers can get it without an instance.
         */
        fun getTag(): String {
            return TAG
        }
    }

    // Always consumes the back press, so system back behaves exactly like toolbar up.
    override fun onBackPressed(): Boolean {
        onHomePressed()
        return true
    }

    override fun provideUpNavigation(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gems_phone_verification, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home/up item is handled here; any other item falls through to the superclass.
        return if(item.itemId == android.R.id.home) {
            onHomePressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefills the number field with the number the model already holds.
        viewPhoneNumber.setPhone(model.userPhoneNumber)
        btnSendCode.setOnClickListener { onSendCodeClick()}
        btnResendCode.setOnClickListener { onResendCodeClick() }
        btnVerify.setOnClickListener { onVerifyClick()}
        // Editing the number hides the code form but leaves its contents; they are reset when a
        // code is next sent.
        btnEditNumber.setOnClickListener { showStartState() }
        // The keyboard's Done action submits the code like the Verify button; returning false for
        // other actions leaves them to default handling.
        txtCode.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    onVerifyClick()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
    }

    // While the code form is shown, going back returns to entering the phone number
    override fun onHomePressed() {
        // The null check covers the synthetic lookup finding no view; only an open code form is
        // stepped back from instead of leaving.
        if(containerVerify != null && containerVerify.visibility == View.VISIBLE) {
            showStartState()
        } else {
            super.onHomePressed()
            baseActivity?.setNavigationListener(null)
        }
    }

    private fun onResendCodeClick() {
        // Resend reuses the send path, so the number is validated again and the code field is
        // cleared on the new result.
        onSendCodeClick()
    }

    private fun onSendCodeClick() {
        if ((viewPhoneNumber).validate(true)) {
            // The non-null assertion relies on validate(true) having passed just above.
            val phoneNumber = viewPhoneNumber.phoneNumber!!
            // The emitted Boolean says whether the number is already in use, which picks the
            // prompt and button wording.
            model.sendVerificationCode(phoneNumber).observe(this, Observer(::showEnterCodeState))
        }
    }

    private fun onVerifyClick() {
        activity?.let {
            // The keyboard is hidden first, even if validation then fails.
            IntentLauncher.hideKeyboard(it)
        }

        val code = txtCode.text.toString()
        val valid = InputValidator.validateNotEmpty(tilCode, R.string.my_profile_invalid_empty_field, code)
        // Because of short-circuiting, an empty code skips number validation, so only the code
        // error is shown.
        if (valid && viewPhoneNumber.validate(true)) {
            val phoneNumber = viewPhoneNumber.phoneNumber!!
            // The Unit value is ignored; any emission counts as a successful verification.
            model.verifyCode(phoneNumber, code).observe(this, Observer<Unit> { codeVerified() })
        }
    }

    override fun onError(throwable: Throwable) {
        // A wrong code keeps the user on the code form and shows the error both on the field and
        // as a message.
        if (throwable is InvalidCodeException) {
            setLoading(false)
            tilCode.error = getString(R.string.gems_phone_code_error)
            showMessageRes(R.string.gems_phone_code_error)
        } else if (throwable is AlreadyVerifiedException) {
            (baseActivity as? GemsOnboardingActivity)?.goToUserInfoScreen()
            super.onError(throwable)
        }else if (throwable is CannotBeTransferredException) {
            // The superclass is not called here; the expiry days drive the warning state instead.
            showCannotBeTransferredState(throwable.transferDaysExpiration)
        } else {
            super.onError(throwable)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        // All three action buttons follow the loading flag, which blocks duplicate requests.
        btnSendCode.isEnabled = !isLoading
        btnVerify.isEnabled = !isLoading
        btnResendCode.isEnabled = !isLoading
    }

    private fun showStartState() {
        btnEditNumber.visibility = View.GONE
        containerVerify.visibility = View.GONE
        viewPhoneNumber.isEnabled = true
        btnSendCode.visibility = View.VISIBLE
    }

    private fun showEnterCodeState(phoneInUse: Boolean) {
        setLoading(false)
        btnEditNumber.visibility = View.VISIBLE
        viewPhoneNumber.isEnabled = false
        btnSendCode.visibility = View.GONE
        // For example, phoneInUse = true shows the in-use title, the HTML prompt with the number,
        // and the in-use verify label.
        txtTitleInUse.visibility = if (phoneInUse) View.VISIBLE else View.GONE
        txtCode.setText("")
        tilCode.visibility = View.VISIBLE
        tilCode.error = null
        if (phoneInUse) {
            txtMessage.text = HtmlCompat.fromHtml(getString(R.string.gems_phone_prompt_code_in_use, viewPhoneNumber?.phoneNumber), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            btnVerify.text = getString(R.string.gems_phone_button_verify_in_use)
        } else {
            txtMessage.text = getString(R.string.gems_phone_prompt_code)
            btnVerify.text = getString(R.string.gems_phone_button_verify)
        }
        btnVerify.visibility = View.VISIBLE
        txtResendCode.visibility = View.VISIBLE
        btnResendCode.visibility = View.VISIBLE
        // The warning shares containerVerify with the cannot-be-transferred state, so it is hidden
        // here explicitly.
        containerWarning.visibility = View.GONE
        containerVerify.visibility = View.VISIBLE
    }

    private fun showCannotBeTransferredState(transferDaysExpiration: Int?) {
        setLoading(false)
        btnEditNumber.visibility = View.VISIBLE
        // The code input, verify and resend controls are all hidden, leaving edit number or back
        // as the only ways out.
        viewPhoneNumber.isEnabled = false
        btnSendCode.visibility = View.GONE
        txtTitleInUse.visibility = View.VISIBLE
        tilCode.visibility = View.GONE
        // A null value gives an empty part and 1 uses the one-day string; any other value, such as
        // 5 (or 0), goes through the plural quantity string for that count.
        val daysPart = when(transferDaysExpiration) {
            null -> {""}
            1 -> getString(R.string.gems_phone_prompt_code_in_use_unavailable_one_day)
            else -> getString(R.string.gems_phone_prompt_code_in_use_unavailable_days, resources.getQuantityString(R.plurals.for_days_count, transferDaysExpiration, transferDaysExpiration))
        }
        txtMessage.text = HtmlCompat.fromHtml(getString(R.string.gems_phone_prompt_code_in_use_unavailable, viewPhoneNumber?.phoneNumber, daysPart), HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        btnVerify.visibility = View.GONE
        txtResendCode.visibility = View.GONE
        btnResendCode.visibility = View.GONE
        containerWarning.visibility = View.VISIBLE
        containerVerify.visibility = View.VISIBLE
    }

    private fun codeVerified() {
        // Loading is always cleared; navigation to user info happens only when the host is
        // GemsOnboardingActivity.
        setLoading(false)
        (activity as? GemsOnboardingActivity)?.goToUserInfoScreen()
    }

}
