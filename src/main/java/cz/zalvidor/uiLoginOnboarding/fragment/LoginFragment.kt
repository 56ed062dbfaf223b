/*
 * Drives the login screen, which offers mail and password, Facebook and Google sign-in and links
 * to the forgotten-password, registration and two-factor screens hosted by LoginActivity. Each
 * click handler checks connectivity, sets loginRequestActive and asks LoginViewModel for a
 * LiveData result that is observed into showResult. Provider SDK results come back through
 * onActivityResult into FacebookUtilsForUI or GoogleLoginUtils, which call back into
 * loginFacebookRequest or loginGoogleRequest. Errors arrive on separate view model streams, each
 * clearing loginRequestActive and logging a failed LoginEvent. While loginRequestActive is true,
 * back navigation is swallowed, and setLoading(false) or a finished result clears it.
 */
package cz.zalvidor.uiLoginOnboarding.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import cz.zalvidor.app.constants.LoginRequestCode
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.analytics_events.user.LoginEvent
import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB
import cz.zalvidor.domain.enums.db.SocialRightTypeDb
import cz.zalvidor.domain.models.view_model_wrappers.LoginResult
import cz.zalvidor.domain.network.responses.login.TwoFactorAuth
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.ui.views.TextInputEditText_OreoAutoFillCrash
import cz.zalvidor.uiLoginOnboarding.R
import cz.zalvidor.uiLoginOnboarding.activity.LoginActivity
import app.login.utils.FacebookUtilsForUI
import app.login.utils.GoogleLoginUtils
import ui.loginonboarding.viewmodel.LoginViewModel
import app.util.holder.Holder
import cz.zalvidor.utils.debug.FakeLoginData
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.ScrollToViewDelegate
import cz.zalvidor.utils.ui.transitions.SharedElementTransitions
import cz.zalvidor.utils.wrappers.BuildConfigWrapper

class LoginFragment: ABaseFragmentVM<LoginViewModel>(), FacebookUtilsForUI.IFacebookLoginScreen, GoogleLoginUtils.IGoogleLoginScreen {

    companion object {

        val tag: String = LoginFragment::class.java.simpleName

        /**
         * Creates the fragment with an empty arguments bundle and sets up its shared element
         * transitions before it is attached.
         */
        fun newInstance(): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = Bundle()
            SharedElementTransitions.setupFragmentTransitions(Holder(fragment))
            return fragment
        }
    }

    /**
     * Set before each login request and cleared on result, on error or by setLoading(false); while
     * it is true, onBackPressed consumes back presses without leaving.
     */
    private var loginRequestActive = false

    private lateinit var googleLoginUtils: GoogleLoginUtils
    private lateinit var facebookUtilsForUI: FacebookUtilsForUI

    /**
     * These getters read the fields on every access, so they need a created view and always
     * reflect the current text.
     */
    private val userMail: String get() = requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtMail).text.toString()
    private val userPassword: String get() = requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtPassword).text.toString()
    /**
     * Uses the non-short-circuit and, so both validators run and both fields can show their errors
     * at once.
     */
    private val isValidLogin get() = InputValidator.isMailValid(userMail, requireView().findViewById(R.id.tilMail)) and
            InputValidator.isPasswordValid(requireView().findViewById(R.id.tilPassword), userPassword, hasToBeFilled = true)

    private fun onBtnFbFakeLoginClick() {
        if (!NetworkUtils.isConnectedOrShowDialog(context))
            return
        loginRequestActive = true
        // Fake login skips the Facebook SDK and uses a prepared login result
        if (debugPreferences.isFakeLoginEnabled) {
            model.loginFacebook(FakeLoginData.instance.facebookLoginResult())
                    .observe(this@LoginFragment, Observer(::showResult))
        } else {
            requireView().findViewById<LoginButton>(R.id.btnFbLogin).performClick()
        }
    }

    private fun onBtnGoogleLoginClick() {
        if (!NetworkUtils.isConnectedOrShowDialog(context))
            return
        loginRequestActive = true
        if (debugPreferences.isFakeLoginEnabled) {
            model.loginFacebook(FakeLoginData.instance.facebookLoginResult())
                    .observe(this@LoginFragment, Observer(::showResult))
        } else {
            signInGoogle(false)
        }
    }

    private fun onBtnLoginClicked() {
        // The tap is logged before validation, so invalid attempts are counted too.
        analytics.log(ButtonActions.LOGIN_MAIL)
        if (!isValidLogin) return

        // Steps run in order: the keyboard is hidden, connectivity is checked, the form is locked,
        // and only then is the request started.
        activity?.let { IntentLauncher.hideKeyboard(it) }
        if (!NetworkUtils.isConnectedOrShowDialog(context))
            return
        setLoading(true)
        loginRequestActive = true
        model.loginCredentials(userMail, userPassword)
                .observe(this@LoginFragment, Observer(::showResult))
    }

    private fun onForgottenPasswordClick() {
        val bundle = Bundle()
        // The typed mail goes under ARG_MAIL, and each view is paired with a string resource for
        // the shared element handoff to the next screen.
        bundle.putString("ARG_MAIL", userMail)
        (activity as LoginActivity).showForgottenPasswordFragment(bundle,
            Pair(requireView().findViewById<TextInputLayout>(R.id.tilMail), getString(R.string.shared_login_til_mail)),
                Pair(requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtMail), getString(R.string.shared_login_txt_mail)),
                Pair(requireView().findViewById<Button>(R.id.btnLogin), getString(R.string.shared_login_btn)))
    }

    // Prefills test credentials when enabled in the build configuration
    private fun onImageLongClick(): Boolean {
        if (BuildConfigWrapper.isEnabled()) {
            requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtMail).setText("demo.tester@mail.example")
            requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtPassword).setText("<test-password>")
            return true
        }
        return false
    }

    private fun onSignUpClick() {
        (activity as LoginActivity).showRegistrationForm(
            requireView().findViewById<TextInputLayout>(R.id.tilMail) to getString(R.string.shared_login_til_mail),
                requireView().findViewById<TextInputLayout>(R.id.tilPassword) to getString(R.string.shared_login_password_til),
                requireView().findViewById<Button>(R.id.btnLogin) to getString(R.string.shared_register_btn)
        )
    }

    private fun subscribeTextFields() {
        // Pressing Done on the password keyboard is filtered from the other editor actions and
        // treated exactly like tapping the login button.
        val textViewSubscription = RxTextView.editorActionEvents(requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtPassword))
                .filter { it.actionId() == EditorInfo.IME_ACTION_DONE }
        watch(textViewSubscription,
                onNext = { onBtnLoginClicked() },
                onError = ::onError)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook request code comes from LoginRequestCode, while 105 matches the code passed
        // to startActivityForResult in signInGoogle; any other code is only logged.
        when (requestCode) {
            LoginRequestCode.loginRequestCode -> facebookUtilsForUI.handleActivityResult(requestCode, resultCode, data)
            105 -> googleLoginUtils.handleSignInResult(data)
            else -> logWarning("unexpected request code $requestCode")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        googleLoginUtils = GoogleLoginUtils(context, this)
        // Each time the view is created, both provider SDK sessions are signed out, so the user
        // starts from a signed-out state before choosing a method.
        LoginManager.getInstance().logOut()
        googleLoginUtils.signOut()
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // Home goes through onBackPressed, which always returns true, so the up press is reported
        // as handled.
        android.R.id.home -> onBackPressed()
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        setTitle("")
        // The password field is emptied on every resume, while the mail field keeps its text.
        requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtPassword).setText("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btnLogin).setOnClickListener { onBtnLoginClicked() }
        requireView().findViewById<ImageView>(R.id.btnFakeFbLogin).setOnClickListener { onBtnFbFakeLoginClick() }
        requireView().findViewById<ImageView>(R.id.btnGoogleLogin).setOnClickListener { onBtnGoogleLoginClick() }
        requireView().findViewById<Button>(R.id.btnForgottenPassword).setOnClickListener { onForgottenPasswordClick() }
        requireView().findViewById<Button>(R.id.btnSignUp).setOnClickListener { onSignUpClick() }
        requireView().findViewById<LinearLayout>(R.id.imgMainImage).setOnLongClickListener { onImageLongClick() }
        // facebookUtilsForUI is lateinit and only assigned here, so onActivityResult and
        // initSocialButtons rely on the view having been created first.
        facebookUtilsForUI = FacebookUtilsForUI(this@LoginFragment, this@LoginFragment, requireView().findViewById(R.id.btnFbLogin), requireView().findViewById(R.id.btnFakeFbLogin))

        // The scroll delegate ties the scroll view and login button to both text fields; its
        // disposable is handed to plusAssign.
        plusAssign(ScrollToViewDelegate(requireView().findViewById<NestedScrollView>(R.id.scrollView), requireView().findViewById<Button>(R.id.btnLogin), *arrayOf<View>(
            requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtMail),
            requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtPassword))).disposable)
        subscribeTextFields()
        // All observers use this fragment as lifecycle owner; social rights feed initSocialButtons
        // and each error stream has its own handler.
        model.getData()
                .observe(this@LoginFragment, Observer(::initSocialButtons))
        model.errorsCredentialsLogin
                .observe(this@LoginFragment, Observer(::onErrorCredentials))
        model.errorsFacebookLogin
                .observe(this@LoginFragment, Observer(::onErrorFacebook))
        model.errorsGoogleLogin
                .observe(this@LoginFragment, Observer(::onErrorGoogle))
    }

    private fun onErrorCredentials(e: Throwable) {
        loginRequestActive = false
        logOnError(LoginEvent.LoginMethods.MAIL)
        super.onError(e)
    }

    private fun onErrorFacebook(e: Throwable) {
        loginRequestActive = false
        // The Facebook SDK session is cleared so a later attempt does not reuse the failed one.
        LoginManager.getInstance().logOut()
        logOnError(LoginEvent.LoginMethods.FACEBOOK)
        super.onError(e)
    }

    override fun onError(throwable: Throwable) {
        // Unlocks the form before delegating, which also clears loginRequestActive through
        // setLoading.
        setLoading(false)
        super.onError(throwable)
    }

    override fun onBackPressed(): Boolean {
        // A login in flight blocks navigation entirely; otherwise a root screen finishes the
        // activity and any other screen navigates up.
        if (loginRequestActive) return true
        when {
            appPreferences.isRootScreen -> activity?.finish()
            else -> {
                activity?.let { IntentLauncher.navigateUp(it) }
                super.onBackPressed()
            }
        }
        return true
    }

    override fun signInGoogle(withScopes: Boolean) {
        // Nothing starts if GoogleLoginUtils returns no intent.
        googleLoginUtils.getSignInIntent(withScopes)?.let { startActivityForResult(it, 105) }
    }

    override fun initSocialButtons(socialRights: List<SocialRightDB>) {
        // Only FACEBOOK rights are kept, so an input with none, or an empty list, passes an empty
        // list on to FacebookUtilsForUI.
        val socialRightsList = arrayListOf<SocialRightDB>()
        for (socialRight in socialRights) {
            when (socialRight.dbType) {
                SocialRightTypeDb.FACEBOOK -> socialRightsList.add(socialRight)
                else -> {}
            }
        }
        facebookUtilsForUI.initSocialButtons(socialRightsList)
    }

    override fun loginFacebookRequest(loginResult: com.facebook.login.LoginResult) {
        analytics.log(ButtonActions.LOGIN_FB)
        model.loginFacebook(loginResult)
                .observe(this@LoginFragment, Observer(::showResult))
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        // Must run before the visibility changes below so that the transition animates them.
        TransitionManager.beginDelayedTransition(requireView().findViewById<NestedScrollView>(R.id.scrollView))
        requireView().findViewById<LinearLayout>(R.id.containerLoginButtons).visibility = if (isLoading) View.GONE else View.VISIBLE
        requireView().findViewById<Button>(R.id.btnSignUp).visibility = if (isLoading) View.GONE else View.VISIBLE
        requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtMail).isEnabled = !isLoading
        requireView().findViewById<TextInputEditText_OreoAutoFillCrash>(R.id.txtPassword).isEnabled = !isLoading
        // Loading moves focus to a neutral parent, away from the fields being disabled; only the
        // unlocking path clears loginRequestActive.
        if (isLoading)
            requireView().findViewById<LinearLayout>(R.id.focusableParent).requestFocus()
        else
            loginRequestActive = false
    }

    override fun loginGoogleRequest(idToken: String, serverAuthCode: String) {
        model.loginGoogle(idToken, serverAuthCode)
                .observe(this@LoginFragment, Observer(::showResult))
    }

    private fun showResult(result: LoginResult) {
        val resultMethod = result.method
        // The three two-factor methods skip analytics and keep loginRequestActive set, handing off
        // to the two-factor screen; result.auth must be non-null for them, or the !! assertion
        // throws.
        when (resultMethod) {
            LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION,
            LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION_FACEBOOK,
            LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION_GOOGLE -> runTwoFactorFragment(result.auth!!, result.method)
            else -> {
                analytics.log(LoginEvent(result.isSuccess, result.method))
                // Success stores the server message and moves on; failure signs out both
                // providers, unlocks the form and shows the message, so a retry starts clean.
                when {
                    result.isSuccess -> {
                        userPreferences.saveMessage(result.message)
                        routeToNextScreen()
                    }
                    else -> {
                        LoginManager.getInstance().logOut()
                        googleLoginUtils.signOut()
                        setLoading(false)
                        showMessage(result.message)
                    }
                }
                // Reached for success and failure alike, so back navigation works again once a
                // non-two-factor result is shown.
                loginRequestActive = false
            }
        }
    }

    override fun onErrorGoogle(throwable: Throwable) {
        loginRequestActive = false
        // Signs out of Google so a retry shows the account chooser state fresh rather than reusing
        // the failed sign-in.
        googleLoginUtils.signOut()
        logOnError(LoginEvent.LoginMethods.GOOGLE)
        super.onError(throwable)
    }

    private fun logOnError(method: LoginEvent.LoginMethods) {
        // Error paths always log a failed event for the given method, separately from the
        // LoginEvent that showResult logs for server results.
        analytics.log(LoginEvent(false, method))
    }

    private fun runTwoFactorFragment(auth: TwoFactorAuth, method: LoginEvent.LoginMethods) {
        // Passes the temporary token, the phone ending, the OTP flag and the analytics method to
        // the two-factor screen, so the method can still be attributed after that step.
        val bundle = bundleOf(
                "TEMPORARY_TOKEN" to auth.temporaryToken,
                "PHONE_END" to auth.phoneEnd,
                "OTP_ENABLED" to auth.otpEnabled,
                "ANALYTCS_METHOD" to method
        )
        (activity as LoginActivity).showTwoFactorAuthorizationFragment(bundle)
    }

    override fun provideUpNavigation(): Boolean = true
}
