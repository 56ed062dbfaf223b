/*
 * Registers a new user by e-mail form, with an optional home municipality and gender, or through
 * Facebook or Google sign-in, each sent to RegistrationViewModel. The three ways end in
 * showResult. It logs the outcome to analytics and either saves the message and routes onward, or
 * signs out of the social providers and shows the message. A two-factor answer from a social
 * sign-in is instead passed to LoginActivity's two-factor screen. registrationRequestActive marks
 * a request from its click until its answer or error, and setLoading hides the buttons and locks
 * the fields meanwhile.
 */
package cz.zalvidor.uiLoginOnboarding.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.facebook.login.LoginManager
import com.jakewharton.rxbinding2.widget.RxTextView
import cz.zalvidor.app.constants.LoginRequestCode
import cz.zalvidor.domain.analytics_events.user.RegistrationEvent
import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.enums.db.SocialRightTypeDb
import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.models.UserRegistrationCredentials
import cz.zalvidor.domain.models.view_model_wrappers.RegistrationResult
import cz.zalvidor.domain.network.responses.login.TwoFactorAuth
import cz.zalvidor.ui.fragments.ABaseFragmentVM
import cz.zalvidor.uiLoginOnboarding.R
import cz.zalvidor.uiLoginOnboarding.activity.LoginActivity
import cz.zalvidor.uiLoginOnboarding.activity.RegistrationLocalityActivity
import app.login.utils.FacebookUtilsForUI
import app.login.utils.GoogleLoginUtils
import ui.loginonboarding.viewmodel.RegistrationViewModel
import app.util.holder.Holder
import cz.zalvidor.utils.debug.logWarning
import cz.zalvidor.utils.network.NetworkUtils
import cz.zalvidor.utils.ui.InputValidator
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.transitions.SharedElementTransitions
import kotlinx.android.synthetic.main.fragment_registration.*

class RegistrationFragment : ABaseFragmentVM<RegistrationViewModel>(), FacebookUtilsForUI.IFacebookLoginScreen, GoogleLoginUtils.IGoogleLoginScreen {

    companion object {

        val tag: String = RegistrationFragment::class.java.simpleName

        // the request code of the home locality choice, as the feed filter asks for it
        private const val REQUEST_LOCALITY = 13
        /**
         * Request code of the Google sign-in intent; onActivityResult routes it to
         * googleLoginUtils.
         */
        private const val REQUEST_GOOGLE = 105

        fun newInstance(): RegistrationFragment {
            val fragment = RegistrationFragment()
            // An empty argument bundle, plus the shared-element transitions set up through a
            // Holder around the new fragment.
            fragment.arguments = Bundle()
            SharedElementTransitions.setupFragmentTransitions(Holder(fragment))
            return fragment
        }
    }

    // Set when a form, Facebook or Google request starts and cleared by its result, the two-factor
    // hand-off or an error; onBackPressed reports it.
    private var registrationRequestActive = false
    // The chosen municipality lives on the fragment, so it outlives a recreated view and
    // onViewCreated shows it again.
    private var municipality: Municipality? = null

    private lateinit var googleLoginUtils: GoogleLoginUtils
    private lateinit var facebookUtilsForUI: FacebookUtilsForUI

    private val userMail: String get() = txtMail.text.toString()
    private val userPassword: String get() = txtPassword.text.toString()
    // Gender follows the checked radio button; with none checked it stays null and the form is
    // still sent.
    private val gender: Gender?
        get() = when (rgGender.checkedRadioButtonId) {
            R.id.rbMale -> Gender.MALE
            R.id.rbFemale -> Gender.FEMALE
            else -> null
        }
    // `and` doesn't short-circuit, so both validators run and both fields show their errors even
    // when the mail is already invalid.
    private val isValidForm get() = InputValidator.isMailValid(userMail, tilMail) and
            InputValidator.isPasswordValid(tilPassword, userPassword, hasToBeFilled = true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_registration, container, false)
        // Created here because onActivityResult and the result and error paths use it;
        // facebookUtilsForUI needs the Facebook buttons and is created only after the view exists.
        googleLoginUtils = GoogleLoginUtils(context, this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("")
        btnRegister.setOnClickListener { onBtnRegisterClicked() }
        txtLocality.setOnClickListener { onLocalityClick() }
        btnFakeFbLogin.setOnClickListener { onBtnFbClick() }
        btnGoogleLogin.setOnClickListener { onBtnGoogleClick() }
        // Must be assigned before the getData observer below, whose initSocialButtons calls into
        // it.
        facebookUtilsForUI = FacebookUtilsForUI(this, this, btnFbLogin, btnFakeFbLogin)
        municipality?.let { txtLocality.text = it.name }

        // The IME done action on the password field counts as a press on register.
        watch(RxTextView.editorActionEvents(txtPassword).filter(LoginImeDoneFilter),
                onNext = { onBtnRegisterClicked() },
                onError = ::onError)
        model.getData()
                .observe(this, Observer(::initSocialButtons))
        model.errorsRegistrationForm
                .observe(this, Observer { onErrorRegistration(it, RegistrationEvent.RegistrationMethods.FORM) })
        model.errorsRegistrationFacebook
                .observe(this, Observer(::onErrorFacebook))
        model.errorsRegistrationGoogle
                .observe(this, Observer(::onErrorGoogle))
    }

    override fun provideUpNavigation(): Boolean = true

    override fun onBackPressed(): Boolean = registrationRequestActive

    private fun onBtnRegisterClicked() {
        // Invalid input stops here with the validators' errors on screen; a missing connection
        // shows the dialog and returns without marking a request.
        if (!isValidForm) return

        activity?.let { IntentLauncher.hideKeyboard(it) }
        if (!NetworkUtils.isConnectedOrShowDialog(context))
            return
        setLoading(true)
        registrationRequestActive = true
        // The municipality id and gender may both be null.
        model.registerForm(UserRegistrationCredentials(userMail, userPassword, municipality?.id, gender))
                .observe(this, Observer(::showResult))
    }

    private fun onLocalityClick() {
        startActivityForResult(Intent(context, RegistrationLocalityActivity::class.java), REQUEST_LOCALITY)
    }

    private fun onBtnFbClick() {
        if (!NetworkUtils.isConnectedOrShowDialog(context))
            return
        registrationRequestActive = true
        // The visible button only passes the press on to btnFbLogin; its result comes back through
        // onActivityResult under LoginRequestCode.loginRequestCode.
        btnFbLogin.performClick()
    }

    private fun onBtnGoogleClick() {
        if (!NetworkUtils.isConnectedOrShowDialog(context))
            return
        registrationRequestActive = true
        signInGoogle(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only an accepted result carrying a result_locality extra changes the choice; without
            // the extra, onLocalityChosen keeps the previous municipality.
            REQUEST_LOCALITY -> if (resultCode == Activity.RESULT_OK) onLocalityChosen(data?.getParcelableExtra("result_locality"))
            LoginRequestCode.loginRequestCode -> facebookUtilsForUI.handleActivityResult(requestCode, resultCode, data)
            // Google's result goes to googleLoginUtils whatever its resultCode.
            REQUEST_GOOGLE -> googleLoginUtils.handleSignInResult(data)
            else -> logWarning("unexpected request code $requestCode")
        }
    }

    private fun onLocalityChosen(chosen: Municipality?) {
        municipality = chosen ?: return
        txtLocality.text = chosen.name
    }

    override fun initSocialButtons(socialRights: List<SocialRightDB>) {
        // Only social rights of the Facebook type reach the Facebook helper, collected into an
        // ArrayList.
        facebookUtilsForUI.initSocialButtons(socialRights.filterTo(arrayListOf()) { it.dbType == SocialRightTypeDb.FACEBOOK })
    }

    override fun loginFacebookRequest(loginResult: com.facebook.login.LoginResult) {
        setLoading(true)
        model.registerFacebook(loginResult)
                .observe(this, Observer(::showResult))
    }

    override fun signInGoogle(withScopes: Boolean) {
        // When googleLoginUtils gives no intent, nothing starts.
        googleLoginUtils.getSignInIntent(withScopes)?.let { startActivityForResult(it, REQUEST_GOOGLE) }
    }

    override fun loginGoogleRequest(idToken: String, serverAuthCode: String) {
        model.registerGoogle(idToken, serverAuthCode)
                .observe(this, Observer(::showResult))
    }

    private fun showResult(result: RegistrationResult) {
        when (result.method) {
            RegistrationEvent.RegistrationMethods.TWO_FACTOR_AUTHORIZATION_FACEBOOK,
            RegistrationEvent.RegistrationMethods.TWO_FACTOR_AUTHORIZATION_GOOGLE -> runTwoFactorFragment(result.auth!!, result.method)
            else -> {
                analytics.logRegistration(RegistrationEvent(result.isSuccess, result.method))
                if (result.isSuccess) {
                    userPreferences.saveMessage(result.message)
                    routeToNextScreen()
                } else {
                    // A failed registration signs out of both Facebook and Google, whatever method
                    // was used.
                    LoginManager.getInstance().logOut()
                    googleLoginUtils.signOut()
                    setLoading(false)
                    showMessage(result.message)
                }
                registrationRequestActive = false
            }
        }
    }

    private fun runTwoFactorFragment(auth: TwoFactorAuth, method: RegistrationEvent.RegistrationMethods) {
        // These keys must match the ones TwoFactorAuthFragment reads from its arguments.
        val bundle = bundleOf(
                "TEMPORARY_TOKEN" to auth.temporaryToken,
                "PHONE_END" to auth.phoneEnd,
                "OTP_ENABLED" to auth.otpEnabled,
                "ANALYTCS_METHOD" to method
        )
        registrationRequestActive = false
        (activity as LoginActivity).showTwoFactorAuthorizationFragment(bundle)
    }

    private fun onErrorFacebook(throwable: Throwable) {
        LoginManager.getInstance().logOut()
        onErrorRegistration(throwable, RegistrationEvent.RegistrationMethods.FACEBOOK)
    }

    override fun onErrorGoogle(throwable: Throwable) {
        googleLoginUtils.signOut()
        onErrorRegistration(throwable, RegistrationEvent.RegistrationMethods.GOOGLE)
    }

    private fun onErrorRegistration(throwable: Throwable, method: RegistrationEvent.RegistrationMethods) {
        registrationRequestActive = false
        // Every error path logs a failed registration with its method before the shared error
        // handling.
        analytics.logRegistration(RegistrationEvent(false, method))
        onError(throwable)
    }

    override fun onError(throwable: Throwable) {
        setLoading(false)
        super.onError(throwable)
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        // While loading, the social buttons and register button disappear and the mail and
        // password fields are disabled.
        containerLoginButtons.visibility = if (isLoading) View.GONE else View.VISIBLE
        btnRegister.visibility = if (isLoading) View.GONE else View.VISIBLE
        txtMail.isEnabled = !isLoading
        txtPassword.isEnabled = !isLoading
        if (isLoading)
            // Focus moves to focusableParent so neither disabled field keeps it.
            focusableParent.requestFocus()
    }
}
