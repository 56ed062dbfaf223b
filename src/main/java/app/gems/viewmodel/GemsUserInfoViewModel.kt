/*
 * Loads and saves the user's profile fields through the api. Each call subscribes a new stream and
 * returns its own MutableLiveData. A private handler checks each response before observeOn hands
 * the result to the main thread. A failed response becomes a ResponseException, which goes to
 * onError and never into the LiveData.
 */
package app.gems.viewmodel

import app.feed.pagination.ABaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.zalvidor.domain.enums.user.Gender
import cz.zalvidor.domain.network.requests.gem.GemUserInfoRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.user.UserProfileResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.utils.wrappers.DateWrapper

class GemsUserInfoViewModel : ABaseViewModel() {

    /**
     * Each call starts a new request and returns a new LiveData, so observers of an earlier result
     * don't see later calls.
     */
    fun getUserInfo(): LiveData<UserProfileResponse.Data> = MutableLiveData<UserProfileResponse.Data>().apply {
        subscribe(
            getApiWithLoading(api.userInfo)
                .map(::handleGetUserInfoResponse)
                .observeOn(mainThreadScheduler),
            { value = it },
            ::onError
        )
    }

    /**
     * This runs before observeOn, so it executes on the thread where the api stream emits, not on
     * the main thread.
     */
    private fun handleGetUserInfoResponse(response: ResponseWrapper<UserProfileResponse>): UserProfileResponse.Data {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
        return response.body.data
    }

    /**
     * The returned LiveData gets Unit once the save succeeds, and stays empty on failure.
     */
    fun saveUserInfo(firstName: String, municipalityId: Long, gender: Gender, birthday: DateWrapper) =
        MutableLiveData<Unit>().apply {
            subscribe(
                getApiWithLoading(api.saveGemUserInfo(GemUserInfoRequest(firstName, municipalityId, gender, birthday)))
                    .map(::handleSaveUserInfoResponse)
                    .observeOn(mainThreadScheduler),
                { value = it },
                ::onError
            )
        }

    private fun handleSaveUserInfoResponse(response: ResponseWrapper<BlankResponse>) {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
    }

}
