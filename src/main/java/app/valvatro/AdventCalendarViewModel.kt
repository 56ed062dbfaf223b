/*
 * Runs an advent-calendar spin. getData asks the server for the spin result and converts the
 * response with handleResponse. It passes each result first to saveAttempt and then to the
 * returned LiveData. saveAttempt reports the attempt back to the server, and once that succeeds it
 * logs an analytics event through logSpin.
 */
package app.valvatro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.advent.exception.AdventDayAlreadyOpenedException
import app.feed.pagination.BaseViewModel
import cz.zalvidor.domain.analytics_events.actions.ValvaTroEvent
import cz.zalvidor.domain.network.responses.fortune_wheel.ValvaTroResponse
import cz.zalvidor.domain.network.responses.fortune_wheel.ValvaTroResultDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import io.reactivex.Observable

class AdventCalendarViewModel : BaseViewModel() {
    /**
     * A new LiveData is created on every call. Because doOnNext runs before onSuccess, the save
     * request starts before the observer sees the result.
     */
    fun getData(): LiveData<ValvaTroResultDataItem> {
        val data = MutableLiveData<ValvaTroResultDataItem>()

        getDataObservable()
                .doOnNext(::saveAttempt)
                .autoSubscribe(
                        onSuccess = { data.value = it },
                        onError = ::onError
                )

        return data
    }

    private fun getDataObservable(): Observable<ValvaTroResultDataItem> =
            api.valvaTroSpin().map(::handleResponse).observeOn(mainThreadScheduler)

    private fun saveAttempt(valvaTroResponseResult: ValvaTroResultDataItem) {
        // The filter drops unsuccessful save responses, so the analytics event is logged only
        // after a save succeeds.
        api.valvaTroSave(valvaTroResponseResult.attempt)
                .filter { it.isSuccessful }
                .map { this }
                .observeOn(mainThreadScheduler)
                .autoSubscribe(
                        onSuccess = { logSpin(valvaTroResponseResult) },
                        onError = ::onError
                )
    }

    private fun handleResponse(response: ResponseWrapper<ValvaTroResponse>): ValvaTroResultDataItem {
        return if (response.isSuccessful) {
            response.body.data.result
        } else {
            // A no-attempt-left app error is thrown as AdventDayAlreadyOpenedException, while any
            // other failure becomes a ResponseException; both reach onError.
            if (response.isAppErrorCode("no-attempt-left")) {
                throw AdventDayAlreadyOpenedException()
            }
            throw ResponseException(response)
        }
    }

    private fun logSpin(valvaTroResponseResult: ValvaTroResultDataItem) {
        analytics.track(ValvaTroEvent(valvaTroResponseResult.win, valvaTroResponseResult.prize))
    }
}
