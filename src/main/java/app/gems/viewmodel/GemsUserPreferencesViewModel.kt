/*
 * Fetches the user's gem preferences and saves a list of chosen category ids, following the same
 * pattern as the user-info model. Each call subscribes a new stream and returns its own LiveData.
 * Here observeOn comes before map, so the response check runs on the main thread. A failed
 * response is thrown as a ResponseException into onError.
 */
package app.gems.viewmodel

import app.feed.pagination.ABaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.zalvidor.domain.network.requests.user.UserCategoriesRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.gem.GemUserPreferencesResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException

class GemsUserPreferencesViewModel : ABaseViewModel() {

    fun getGemUserPreferences(): LiveData<GemUserPreferencesResponse.Data> =
        MutableLiveData<GemUserPreferencesResponse.Data>().apply {
            subscribe(
                getApiWithLoading(api.getGemUserPreferences())
                    .observeOn(mainThreadScheduler)
                    .map(::handleGetResponse),
                { value = it },
                ::onError
            )
        }

    /**
     * Throwing here means the LiveData is never set for a failed fetch.
     */
    private fun handleGetResponse(response: ResponseWrapper<GemUserPreferencesResponse>): GemUserPreferencesResponse.Data {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
        return response.body.data
    }

    /**
     * The ids are passed on as given, with no check here for an empty or duplicate list. Unit is
     * emitted only after a successful response.
     */
    fun saveGemUserPreferences(ids: List<Long>): LiveData<Unit> = MutableLiveData<Unit>().apply {
        subscribe(
            getApiWithLoading(api.saveUserCategories(UserCategoriesRequest(ids)))
                .observeOn(mainThreadScheduler)
                .map(::handleSaveResponse),
            { value = it },
            ::onError
        )
    }

    private fun handleSaveResponse(response: ResponseWrapper<BlankResponse>) {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
    }

}
