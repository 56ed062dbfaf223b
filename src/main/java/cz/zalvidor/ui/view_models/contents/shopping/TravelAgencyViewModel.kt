/*
 * Sends travel agency requests to the API and keeps the token returned by a draft request.
 * postTravelAgencyDraft stores that token through a setter that logs each new value, and draft
 * failures go to onErrorSilent rather than onError. postTravelAgencyData reports success as a Unit
 * value in the returned LiveData and failure through the base onError. logAnalytics turns the same
 * request data into an analytics event.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.zalvidor.ui.view_models.base.ABaseViewModel

import cz.zalvidor.domain.analytics_events.content.TravelAgencyRequestEvent
import cz.zalvidor.domain.network.requests.travel_agency.TravelAgencyDraftRequest
import cz.zalvidor.domain.network.requests.travel_agency.TravelAgencyRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.travel_agency.TravelAgencyDraftResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.utils.debug.log

import io.reactivex.schedulers.Schedulers

class TravelAgencyViewModel : ABaseViewModel() {

    // token from the travel agency draft response
    var token: String = ""
        /**
         * Only a successful draft response writes this; otherwise it keeps its initial value.
         */
        private set(value) {
            log(this, "travel agency token is set to $value")
            field = value
        }

    /**
     * Handle response after API return
     */
    private fun handleTravelAgencyResponse(response: ResponseWrapper<BlankResponse>) {
        // Throwing here makes the stream fail, so onError is reached and the LiveData never
        // receives Unit.
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
    }

    /**
     * Handle response after API return
     */
    private fun handleDraftResponse(response: ResponseWrapper<TravelAgencyDraftResponse>): String {
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }

        return response.body.data.token
    }

    /**
     *  Post api request with the travel agency data
     */
    fun postTravelAgencyData(request: TravelAgencyRequest): LiveData<Unit> = MutableLiveData<Unit>().also { liveData ->
        api.travelAgencyRequest(request)
            .map(this::handleTravelAgencyResponse)
            .observeOn(mainThreadScheduler)
            .subscribeOn(Schedulers.io())
            .also {
                // On success map yields Unit, which is set as the value so observers learn the
                // request completed.
                subscribe(
                    observable = it,
                    onNext = { liveData.value = it }
                ) { onError(it) }
            }
    }

    /**
     *  Post api request for the travel agency draft.
     */
    fun postTravelAgencyDraft(variantId: Long) {
        api.travelAgencyDraftRequest(TravelAgencyDraftRequest(variantId))
            .observeOn(mainThreadScheduler)
            .map { handleDraftResponse(it) }
            .also {
                // Each successful draft overwrites the previous token.
                subscribe(it, { token = it }) { onDraftError(it) }
            }
    }

    // without a draft the request is sent without its token
    private fun onDraftError(throwable: Throwable) = onErrorSilent(throwable)

    fun logAnalytics(data: TravelAgencyRequest, productName: String) {
        // The event takes variantId, departure, adults, children and credits from the request,
        // plus the productName supplied separately.
        TravelAgencyRequestEvent(data.variantId, productName, data.departure, data.adults, data.children, data.credits)
            .also { analytics().log(it) }
    }
}
