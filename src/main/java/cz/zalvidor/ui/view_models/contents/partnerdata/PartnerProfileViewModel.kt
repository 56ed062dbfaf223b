/*
 * Loads one partner profile for display. The API call is wrapped by getApiWithLoading, reduced to
 * its data or turned into a ResponseException, run on the IO scheduler and observed on the
 * main-thread scheduler. The result is delivered into a LiveData that is handed back to the
 * caller.
 */
package cz.zalvidor.ui.view_models.contents.partnerdata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.network.responses.partner.profile.PartnerProfileResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PartnerProfileViewModel : ABaseViewModel() {

    /**
     * Throwing here sends a failed response to the onError branch in getData, so it is never
     * emitted as data.
     */
    private fun handleResponse(response: ResponseWrapper<PartnerProfileResponse>): PartnerProfileResponse.Data {
        if(response.isSuccessful) {
            return response.body.data
        }
        else throw ResponseException(response)
    }

    /**
     * Observing on mainThreadScheduler matters because getData assigns LiveData.value, which must
     * be set on the main thread.
     */
    private fun getDataObservable(partnerId: Long): Observable<PartnerProfileResponse.Data> = getApiWithLoading(api.getPartnerProfile(partnerId = partnerId))
            .map { handleResponse(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(mainThreadScheduler)

    /**
     * Each call creates a new LiveData and subscription, and the LiveData stays empty until the
     * request finishes.
     */
    fun getData(partnerId: Long): LiveData<PartnerProfileResponse.Data> {
        val liveData = MutableLiveData<PartnerProfileResponse.Data>()
        subscribe(
                getDataObservable(partnerId),
                { liveData.value = it },
                { onError(it) }
        )

        return liveData
    }
}
