/*
 * Turns mail/password, Google and Facebook sign-in attempts into LiveData of LoginResult for the
 * UI. Each public login method builds a request, sends it through api, maps the wrapped response
 * with its own handler, then delivers the result on mainThreadScheduler. Stream errors go to that
 * method's shared errors LiveData instead. All three handlers follow one scheme: "ok" stores
 * credentials and the FCM token, "2fa" returns an unsuccessful result carrying the two-factor
 * data, and anything else returns the server's user message.
 */
package ui.loginonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.user.LoginEvent
import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB
import cz.zalvidor.domain.models.view_model_wrappers.LoginResult
import cz.zalvidor.domain.network.requests.login.LoginCredentialsRequest
import cz.zalvidor.domain.network.requests.login.LoginGoogleRequest
import cz.zalvidor.domain.network.responses.login.LoginResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.uiLoginOnboarding.R
import app.login.utils.FacebookUtilsForViewModel
import org.koin.core.get

class LoginViewModel : ABaseViewModel() {


    /**
     * LazyThreadSafetyMode.NONE adds no locking, but the init block touches this at once, so it is
     * resolved during construction.
     */
    private val facebookUtilsForViewModel by lazy(LazyThreadSafetyMode.NONE) { get<FacebookUtilsForViewModel>() }

    init {
        // The returned disposable is registered with addDisposable so the social-rights load is
        // tracked with the view model's other subscriptions.
        addDisposable(facebookUtilsForViewModel.loadSocialRights())
    }

    /**
     * These are shared across calls, so a later failure replaces an earlier one; postValue lets
     * the error callbacks run off the main thread.
     */
    val errorsCredentialsLogin = MutableLiveData<Throwable>()
    val errorsGoogleLogin = MutableLiveData<Throwable>()
    val errorsFacebookLogin = MutableLiveData<Throwable>()

    fun loginCredentials(
        userMail: String,
        userPassword: String
    ): LiveData<LoginResult> {
        val request = LoginCredentialsRequest(userMail, userPassword)
        // A fresh LiveData per call means observers of an earlier attempt never receive a later
        // attempt's result.
        return MutableLiveData<LoginResult>().apply {
            add(
                api.loginCredentials(
                    request
                )
                    .map { handleCredentialsResponse(it, request.fcmToken) }
                    .observeOn(mainThreadScheduler),
                this::setValue,
                ::onErrorCredentials
            )
        }
    }

    private fun onErrorCredentials(throwable: Throwable) {
        errorsCredentialsLogin.postValue(throwable)
    }

    private fun handleCredentialsResponse(
        loginResponse: ResponseWrapper<LoginResponse>,
        fcmToken: String?
    ): LoginResult {
        // For a "2fa" response this yields success false, method TWO_FACTOR_AUTHORIZATION and auth
        // taken from body.data.twoFa.
        val result: LoginResult
        if (loginResponse.isResponseType("ok")) {
            // If saveCredentials throws, the exception raised inside map reaches
            // onErrorCredentials, and the FCM token on the next line is never saved.
            saveCredentials(loginResponse.body)
            saveFcmToken(fcmToken)
            result = LoginResult(
                true,
                App.getString(R.string.login_success),
                LoginEvent.LoginMethods.MAIL
            )
        } else if (loginResponse.isResponseType("2fa")) {
            result = LoginResult(
                false,
                App.getString(R.string.login_2fa_required),
                LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION
            )
            result.auth = loginResponse.body.data.twoFa
        } else {
            // Any other response type falls back to the wrapper's userMessage, still tagged as
            // MAIL.
            result = LoginResult(false, loginResponse.userMessage, LoginEvent.LoginMethods.MAIL)
        }
        return result
    }

    fun loginGoogle(
        googleIdToken: String,
        serverAuthCode: String
    ): LiveData<LoginResult> {
        val request = LoginGoogleRequest(googleIdToken, serverAuthCode)
        return MutableLiveData<LoginResult>().apply {
            add(
                api.loginGoogle(
                    request
                )
                    .map { handleGoogleLoginResponse(it, request.fcmToken) }
                    .observeOn(mainThreadScheduler),
                this::setValue,
                ::onErrorGoogle
            )
        }
    }

    private fun handleGoogleLoginResponse(
        loginResponse: ResponseWrapper<LoginResponse>,
        fcmToken: String?
    ): LoginResult {
        val result: LoginResult
        // Used for both the "ok" and fallback results; the "2fa" branch uses its Google-specific
        // method instead.
        val methods = LoginEvent.LoginMethods.GOOGLE
        if (loginResponse.isResponseType("ok")) {
            saveCredentials(loginResponse.body)
            saveFcmToken(fcmToken)
            result = LoginResult(true, App.getString(R.string.login_success), methods)
        } else if (loginResponse.isResponseType("2fa")) {
            result = LoginResult(
                false,
                App.getString(R.string.login_2fa_required),
                LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION_GOOGLE
            )
            result.auth = loginResponse.body.data.twoFa
        } else {
            result = LoginResult(false, loginResponse.userMessage, methods)
        }
        return result
    }

    private fun onErrorGoogle(throwable: Throwable) {
        errorsGoogleLogin.postValue(throwable)
    }

    /**
     * Requires authenticationInfo to be non-null, or it throws "no auth info"; userInfo is
     * force-unwrapped, so a null value there throws as well.
     */
    private fun saveCredentials(loginResponse: LoginResponse) {
        loginResponse.data.authenticationInfo?.let { auth ->
            accountUtils.onLoggedIn(auth.accessToken, loginResponse.data.userInfo!!)
        } ?: throw RuntimeException("no auth info")
    }

    /**
     * facebook part
     */
    fun loginFacebook(
        loginResult: com.facebook.login.LoginResult
    ): LiveData<LoginResult> {
        // The FCM token is read from this same request object, so the token sent and the token
        // saved match.
        val fbRequest = facebookUtilsForViewModel.createFacebookLoginRequest(loginResult)
        return MutableLiveData<LoginResult>().apply {
            add(
                api.loginFacebook(
                    fbRequest
                )
                    .map { handleFacebookLoginResponse(it, fbRequest.fcmToken) }
                    .observeOn(mainThreadScheduler),
                this::setValue,
                { e ->
                    onErrorFacebook(
                        e
                    )
                }
            )
        }
    }

    private fun onErrorFacebook(throwable: Throwable) {
        errorsFacebookLogin.postValue(throwable)
    }

    private fun handleFacebookLoginResponse(
        loginResponse: ResponseWrapper<LoginResponse>,
        fcmToken: String?
    ): LoginResult {
        val result: LoginResult
        val methods = LoginEvent.LoginMethods.FACEBOOK
        if (loginResponse.isResponseType("ok")) {
            saveCredentials(loginResponse.body)
            saveFcmToken(fcmToken)
            result = LoginResult(true, App.getString(R.string.login_success), methods)
        } else if (loginResponse.isResponseType("2fa")) {
            result = LoginResult(
                false,
                App.getString(R.string.login_2fa_required),
                LoginEvent.LoginMethods.TWO_FACTOR_AUTHORIZATION_FACEBOOK
            )
            result.auth = loginResponse.body.data.twoFa
        } else {
            result = LoginResult(false, loginResponse.userMessage, methods)
        }
        return result
    }

    /**
     * Each call opens a new subscription to the social rights query, with errors routed to
     * onErrorSilent rather than an errors LiveData.
     */
    fun getData(): LiveData<List<SocialRightDB>> {
        return MutableLiveData<List<SocialRightDB>>().apply {
            add(
                dbRoom.socialRightsDao().getSocialRights().toObservable()
                    .observeOn(mainThreadScheduler),
                this::setValue,
                ::onErrorSilent
            )
        }
    }

    private fun saveFcmToken(fcmToken: String?) {
        // Null or empty tokens are skipped, leaving any previously stored token in place.
        fcmToken?.let { if (it.isNotEmpty()) userPreferences.setFirebaseToken(it) }
    }

}
