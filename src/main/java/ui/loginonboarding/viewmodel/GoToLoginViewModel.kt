/*
 * Logs the user in anonymously and turns the response into a LoginResult posted to LiveData. On an
 * "ok" response it stores the credentials and FCM token before reporting success.
 */
package ui.loginonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.analytics_events.user.LoginEvent
import cz.zalvidor.domain.models.view_model_wrappers.LoginResult
import cz.zalvidor.domain.network.requests.login.LoginAnonymousRequest
import cz.zalvidor.domain.network.responses.login.LoginResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.ui.view_models.base.ABaseViewModel

class GoToLoginViewModel : ABaseViewModel() {

    fun loginAnonymous(): LiveData<LoginResult> {
        val data = MutableLiveData<LoginResult>()

        // The request is kept in a local so its fcmToken can be saved after the server accepts the
        // login.
        val request = LoginAnonymousRequest()
        val observable = api.loginAnonymous(request)
                .map { handleLoginAnonymousResponse(it, request.fcmToken) }
                .observeOn(mainThreadScheduler)

        subscribe(observable, {
            data.value = it
        }, { onError(it) })

        return data
    }

    private fun handleLoginAnonymousResponse(response: ResponseWrapper<LoginResponse>, fcmToken: String?): LoginResult {
        // Only the "ok" response type counts as success. Any other type yields a failed result
        // carrying response.userMessage rather than an error.
        return if (response.isResponseType("ok")) {
            // Credentials are saved before the token. If auth info is missing or userInfo is null,
            // the exception thrown here escapes map to onError, and the token is never saved.
            saveCredentials(response.body)
            saveFcmToken(fcmToken)
            LoginResult(true, "", LoginEvent.LoginMethods.ANONYMOUS)
        } else {
            LoginResult(false, response.userMessage, LoginEvent.LoginMethods.ANONYMOUS)
        }
    }

    private fun saveCredentials(response: LoginResponse) {
        val authenticationInfo = response.data.authenticationInfo ?: throw RuntimeException("no auth info")
        accountUtils.onLoggedIn(
                authenticationInfo.accessToken,
                response.data.userInfo!!
        )
    }

    private fun saveFcmToken(fcmToken: String?) {
        // A null or empty token is skipped, so any stored Firebase token is left unchanged.
        if (!fcmToken.isNullOrEmpty()) {
            userPreferences.setFirebaseToken(fcmToken)
        }
    }

}
