/*
 * View model for user registration by form, Facebook or Google, plus a feed of stored social
 * rights. Each register method builds a request and subscribes to one API call. It maps the
 * response to a RegistrationResult, switches to the main scheduler and sets a LiveData that it
 * creates fresh and returns. A successful response stores user info, access token and FCM token
 * through userInteractor. A stream error goes instead to that method's own error LiveData.
 * Facebook and Google responses may also ask for two-factor authentication.
 */
package ui.loginonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.login.LoginResult
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.user.RegistrationEvent.RegistrationMethods
import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB
import cz.zalvidor.domain.models.UserRegistrationCredentials
import cz.zalvidor.domain.models.view_model_wrappers.RegistrationResult
import cz.zalvidor.domain.network.requests.login.LoginGoogleRequest
import cz.zalvidor.domain.network.requests.login.RegistrationRequest
import cz.zalvidor.domain.network.responses.login.LoginResponse
import cz.zalvidor.domain.network.responses.login.RegistrationResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.uiLoginOnboarding.R
import app.login.utils.FacebookUtilsForViewModel
import org.koin.core.get

class RegistrationViewModel : ABaseViewModel() {

  /**
   * Resolved from Koin on first access, which happens in init; LazyThreadSafetyMode.NONE adds no
   * locking.
   */
  private val facebookUtilsForViewModel: FacebookUtilsForViewModel by lazy(LazyThreadSafetyMode.NONE) { get<FacebookUtilsForViewModel>() }

  init {
    // Starts loading social rights as soon as the view model exists; the disposable is handed to
    // addDisposable.
    addDisposable(facebookUtilsForViewModel.loadSocialRights())
  }

  /**
   * Returns live data with the social rights stored in the local database
   */
  fun getData(): LiveData<List<SocialRightDB>> {
    val liveData: MutableLiveData<List<SocialRightDB>> = MutableLiveData()

    // Every call opens a new subscription and returns a new LiveData, so calling twice queries the
    // DAO twice. Errors go to onErrorSilent, and the LiveData then keeps no value.
    subscribe(dbRoom.socialRightsDao().getSocialRights().toObservable()
                .observeOn(mainThreadScheduler),
              {
                liveData.value = it
              },
              this::onErrorSilent)

    return liveData
  }


  /**
   * Receives only stream failures. A rejected registration still arrives as a RegistrationResult
   * with success false.
   */
  val errorsRegistrationForm: MutableLiveData<Throwable> = MutableLiveData()

  private fun onErrorForm(throwable: Throwable) {
    // postValue lets this run from whatever thread the error is delivered on.
    errorsRegistrationForm.postValue(throwable)
  }

  /**
   * Returns live data with resulat of the registration with user filled form
   * @param[registrationData] user data collected from the registration form
   */
  fun registerForm(registrationData: UserRegistrationCredentials): LiveData<RegistrationResult> {
    val liveData: MutableLiveData<RegistrationResult> = MutableLiveData()

    val request = with(registrationData) {
      RegistrationRequest(
        registrationData.email,
        registrationData.password,
        registrationData.municipalityId,
        registrationData.gender
      )
    }
    // The map runs before observeOn, so saving credentials happens on the thread the API emits on.
    // The FCM token is read from the request, not from the form data.
    subscribe(api.register(request)
                .map { handleRegisterFormResponse(it, request.fcmToken) }
                .observeOn(mainThreadScheduler),
              {
                liveData.value = it
              },
              this::onErrorForm)

    return liveData
  }

  private fun handleRegisterFormResponse(
    response: ResponseWrapper<RegistrationResponse>,
    fcmToken: String?
  ): RegistrationResult {
    // Success here is judged by isSuccessful, while the social handlers check the "ok" response
    // type.
    if (response.isSuccessful) {
      saveCredentials(response.body)
      saveFcmToken(fcmToken)
      return RegistrationResult(true, App.getString(R.string.login_success), RegistrationMethods.FORM)
    } else

      return RegistrationResult(false, response.userMessage, RegistrationMethods.FORM)
  }


  /**
   * Reads data, userInfo and authenticationInfo without null checks, unlike the LoginResponse
   * overload below.
   */
  private fun saveCredentials(response: RegistrationResponse) {
    userInteractor.setUserInfo(response.data.userInfo)
    userInteractor.setAccessToken(response.data.authenticationInfo.accessToken)
  }

  private fun saveFcmToken(fcmToken: String?) {
    // A null token is stored as an empty string.
    userInteractor.setFcmToken(fcmToken ?: "")
  }

  val errorsRegistrationFacebook: MutableLiveData<Throwable> = MutableLiveData()

  private fun onErrorFacebook(throwable: Throwable) {
    errorsRegistrationFacebook.postValue(throwable)
  }

  fun registerFacebook(loginResult: LoginResult): LiveData<RegistrationResult> {
    val liveData: MutableLiveData<RegistrationResult> = MutableLiveData()

    // The Facebook request, including its FCM token, is built entirely by
    // facebookUtilsForViewModel.
    val request = facebookUtilsForViewModel.createFacebookLoginRequest(loginResult)
    subscribe(api.loginFacebook(request)
                .map { handleRegisterFacebookResponse(it, request.fcmToken) }
                .observeOn(mainThreadScheduler),
              {
                liveData.value = it

              },
              this::onErrorFacebook)
    return liveData
  }

  private fun handleRegisterFacebookResponse(
    response: ResponseWrapper<LoginResponse>,
    fcmToken: String?
  ): RegistrationResult {

    // Three outcomes are possible. "ok" stores credentials; "2fa" stores nothing and returns a
    // failed result carrying the twoFa data under the Facebook two-factor method. Any other type
    // returns the server's user message.
    if (response.isResponseType("ok")) {
      saveCredentials(response.body)
      saveFcmToken(fcmToken)
      return RegistrationResult(true, App.getString(R.string.login_success), RegistrationMethods.FACEBOOK)
    } else if (response.isResponseType("2fa")) {
      return RegistrationResult(false,
                                App.getString(R.string.login_2fa_required),
                                RegistrationMethods.TWO_FACTOR_AUTHORIZATION_FACEBOOK).apply {
        auth = response.body.data.twoFa
      }
    } else
      return RegistrationResult(false, response.userMessage, RegistrationMethods.FACEBOOK)
  }

  val errorsRegistrationGoogle: MutableLiveData<Throwable> = MutableLiveData()

  private fun onErrorGoogle(throwable: Throwable) {
    errorsRegistrationGoogle.postValue(throwable)
  }

  fun registerGoogle(googleIdToken: String, serverAuthCode: String): LiveData<RegistrationResult> {
    val liveData: MutableLiveData<RegistrationResult> = MutableLiveData()

    val request = LoginGoogleRequest(googleIdToken, serverAuthCode)
    // Only the Google call is wrapped by getApiWithLoading.
    subscribe(getApiWithLoading(api.loginGoogle(request))
                .map { handleRegisterGoogleesponse(it, request.fcmToken) }
                .observeOn(mainThreadScheduler),
              {
                liveData.value = it

              },
              this::onErrorGoogle)
    return liveData
  }

  private fun handleRegisterGoogleesponse(
    response: ResponseWrapper<LoginResponse>,
    fcmToken: String?
  ): RegistrationResult {
    if (response.isResponseType("ok")) {
      saveCredentials(response.body)
      saveFcmToken(fcmToken)
      return RegistrationResult(true, App.getString(R.string.login_success), RegistrationMethods.GOOGLE)
    } else if (response.isResponseType("2fa")) {
      return RegistrationResult(false,
                                App.getString(R.string.login_2fa_required),
                                RegistrationMethods.TWO_FACTOR_AUTHORIZATION_GOOGLE).apply {
        auth = response.body.data.twoFa
      }
    } else
      return RegistrationResult(false, response.userMessage, RegistrationMethods.GOOGLE)
  }

  /**
   * A null userInfo is skipped, so previously stored info stays. A missing authenticationInfo
   * fails the assert only when assertions are enabled; otherwise an empty access token is stored.
   */
  private fun saveCredentials(response: LoginResponse) {
    response.data.userInfo?.let { userInteractor.setUserInfo(it) }
    assert(response.data.authenticationInfo != null)
    userInteractor.setAccessToken(response.data.authenticationInfo?.accessToken ?: "")
  }
}
