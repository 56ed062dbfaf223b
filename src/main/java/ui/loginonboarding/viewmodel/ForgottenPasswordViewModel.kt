/*
 * Sends a forgotten-password request for an e-mail address and reports success to the UI as a Unit
 * LiveData.
 */
package ui.loginonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.network.requests.login.ForgottenPasswordRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel

class ForgottenPasswordViewModel : ABaseViewModel() {

    /**
     * The LiveData only receives a value on success. A failed response is thrown as
     * ResponseException inside map, so it reaches onError and data stays unset.
     */
    fun sendRequest(mail: String): LiveData<Unit> {
        val data = MutableLiveData<Unit>()

        val observable = api.forgottenPassword(ForgottenPasswordRequest(mail))
                .map { handleResult(it) }
                .observeOn(mainThreadScheduler)

        subscribe(observable, {
            data.value = it
        }, {
            onError(it)
        })
        return data
    }

    /**
     * Returns Unit when isSuccessful is true, which map passes on as the emitted value.
     */
    private fun handleResult(result: ResponseWrapper<BlankResponse>) {
        if (!result.isSuccessful) {
            throw ResponseException(result)
        }
    }
}
