/*
 * Asks the API for its version and exposes, through LiveData, whether the reported version matches
 * the expected one; failed responses are raised as errors rather than returned as false.
 */
package ui.loginonboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.network.responses.app.ApiVersionResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.Observable

class UpdateViewModel : ABaseViewModel() {

    private fun getDataObservable(): Observable<Boolean> {
        return api.getApiVersion().map(::handleResponseGetData).observeOn(mainThreadScheduler)
    }

    fun getData(): LiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // Each call starts a new request and returns a new LiveData, which gets no value if the
        // request or mapping fails, since errors go to onError.
        subscribe(getDataObservable(), { liveData.value = it }) { onError(it) }
        return liveData
    }

    private fun handleResponseGetData(response: ResponseWrapper<ApiVersionResponse>): Boolean {
        if (response.isSuccessful) {
            // true when the API reports version 1.3
            return response.body.data.actualVersion == "1.3"

        } else {
            // Throwing inside map ends the stream with an error instead of emitting a value.
            throw ResponseException(response)
        }
    }

}
