package ui.loginonboarding.viewmodel

import android.content.ClipboardManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.AccountUtils
import cz.zalvidor.app.App
import cz.zalvidor.domain.models.view_model_wrappers.TwoFactorResult
import cz.zalvidor.domain.network.requests.login.AuthorizeCodeRequest
import cz.zalvidor.domain.network.responses.login.LoginResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.uiLoginOnboarding.R
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class TwoFactorAuthViewModel : ABaseViewModel() {
    val errors2FA = MutableLiveData<Throwable>()

    private fun onError2FA(e: Throwable) {
        // postValue can be called from any thread.
        errors2FA.postValue(e)
    }

    /**
     * Verifies the SMS challenge and authenticates the user with the entered code.
     * @param code code entered by the user.
     * @param temporaryToken temporary token sent along with the code.
     */
    fun authorizeByCodeSMS(code: String, temporaryToken: String): LiveData<TwoFactorResult> {
        val liveData = MutableLiveData<TwoFactorResult>()

        val request = AuthorizeCodeRequest(code, temporaryToken)
        // The map runs before observeOn, so the response is handled and credentials saved off the
        // main thread. Only the LiveData assignment runs on the main scheduler.
        val subscription = api.loginAuthorizeByCodeSMS(request).map { handleLoginResponse(it) }.observeOn(mainThreadScheduler)
        // Failures go to errors2FA, so the returned LiveData only receives results.
        subscribe(subscription, { liveData.value = it }, ::onError2FA)
        return liveData
    }

    /**
     * Verifies the OTP challenge and authenticates the user with the entered code.
     * @param code code entered by the user.
     * @param temporaryToken temporary token sent along with the code.
     */
    fun authorizeByCodeOTP(code: String, temporaryToken: String): LiveData<TwoFactorResult> {
        val liveData = MutableLiveData<TwoFactorResult>()

        val request = AuthorizeCodeRequest(code, temporaryToken)
        val subscription = api.loginAuthorizeByCodeOTP(request).map { handleLoginResponse(it) }.observeOn(mainThreadScheduler)
        subscribe(subscription, { liveData.value = it }, ::onError2FA)
        return liveData
    }

    // Takes the text of the first clipboard item and parses the SMS code from it
    private fun processClipboard(clipboardManager: ClipboardManager): Observable<String> {
        // With no primary clip the filter drops the item, so nothing is emitted and the LiveData
        // is never set.
        return Observable.just(clipboardManager)
            .filter { it.hasPrimaryClip() }
            .map { it.primaryClip?.getItemAt(0)?.text.toString() }
            .map(AccountUtils.Companion::parseCodeFromSms)
    }

    fun checkClipboard(clipboardManager: ClipboardManager): LiveData<String> {
        val liveData = MutableLiveData<String>()
        val subscription = processClipboard(clipboardManager)
            .subscribeOn(Schedulers.computation())
            .observeOn(mainThreadScheduler)
        // Clipboard failures go to the base onError, not errors2FA.
        subscribe(subscription, { liveData.value = it }) { onError(it) }
        return liveData
    }

    private fun handleLoginResponse(response: ResponseWrapper<LoginResponse>): TwoFactorResult {
        // Credentials are stored only for an "ok" response, since the && skips saveCredentials
        // otherwise. Any other case yields false with the server's userMessage.
        if (response.isResponseType("ok") && saveCredentials(response.body)) {
            return TwoFactorResult(true, App.getString(R.string.login_success))
        }
        return TwoFactorResult(false, response.userMessage)
    }

    private fun saveCredentials(responseBody: LoginResponse): Boolean {
        // A null authenticationInfo stores nothing and returns false. When it is present, userInfo
        // must be non-null, or the !! throws.
        responseBody.data.authenticationInfo?.let { info ->
            accountUtils.onLoggedIn(info.accessToken, responseBody.data.userInfo!!)
            return true
        }
        return false
    }
}
