/*
 * Drives a fortune-wheel screen in two steps that must run in order. First, getData fetches the
 * spin outcome, stores it in result and reports whether an attempt remains. Later, spin reveals
 * that outcome and records the spin count and time. Only the first spin can, on a coin flip, grant
 * another spin without saving anything. Every other spin saves the stored attempt, logs it to
 * analytics and returns the result.
 */
package app.valvatro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed.pagination.BaseViewModel
import cz.zalvidor.domain.analytics_events.actions.ValvaTroEvent
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.fortune_wheel.ValvaTroResponse
import cz.zalvidor.domain.network.responses.fortune_wheel.ValvaTroResultDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.utils.wrappers.DateWrapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Random

class ValvaTroViewModel : BaseViewModel() {
    /**
     * This is cleared at the end of every spin call, so only the first call can reach the coin
     * flip.
     */
    private var isFirstAttempt = true

    /**
     * True -> user has a remaining attempt
     * False -> there's no attempt remaining
     */
    fun getData(): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        // The request is subscribed on the io scheduler and observed on the main thread, where the
        // LiveData value is set.
        getDataObservable()
                .subscribeOn(Schedulers.io())
                .autoSubscribe(
                        onSuccess = { data.value = it },
                        onError = ::onError
                )

        return data;
    }

    fun spin(): LiveData<ValvaTroSpinResult> {
        val data = MutableLiveData<ValvaTroSpinResult>()

        userInteractor.valvaTroCounter = userInteractor.valvaTroCounter + 1
        userInteractor.setValvaTroLastSpin(DateWrapper.now())

        // On the first call, nextBoolean gives a one-in-two chance of nextSpin = true. In that
        // case nothing is saved, and result stays stored for the next spin to save.
        if(isFirstAttempt) {
            if(random.nextBoolean()) {
                data.postValue(ValvaTroSpinResult(true))
            } else {
                saveUserSpin()
                        .autoSubscribe(
                                onSuccess = { data.value = ValvaTroSpinResult(false, it) },
                                onError = ::onError
                        )
            }
        } else {
            saveUserSpin()
                    .autoSubscribe(
                            onSuccess = { data.value = ValvaTroSpinResult(false, it) },
                            onError = ::onError
                    )
        }

        isFirstAttempt = false

        return data
    }

    /**
     * This is set only when getData succeeds. If spin runs before that, saveUserSpin's read of it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var result: ValvaTroResultDataItem
    private val random = Random()

    private fun getDataObservable(): Observable<Boolean> =
            api.valvaTroSpin().map(::handleResponseGetData).observeOn(mainThreadScheduler)

    private fun saveUserSpin(): Observable<ValvaTroResultDataItem> =
            api.valvaTroSave(result.attempt).map(::handleResponseSave).doOnNext(::logSpin).observeOn(mainThreadScheduler)

    private fun handleResponseSave(response: ResponseWrapper<BlankResponse>): ValvaTroResultDataItem {
        return when {
            response.isSuccessful -> {
                result
            }
            else -> {
                throw ResponseException(response)
            }
        }
    }

    private fun handleResponseGetData(response: ResponseWrapper<ValvaTroResponse>): Boolean {
        return when {
            response.isSuccessful -> {
                result = response.body.data.result
                true
            }
            else -> {
                // Running out of attempts is an expected answer, so it is reported as false rather
                // than as an error.
                if (response.isAppErrorCode("no-attempt-left")) {
                    false
                } else {
                    throw ResponseException(response)
                }
            }
        }
    }

    private fun logSpin(result: ValvaTroResultDataItem) {
        analytics.track(ValvaTroEvent(result.win, result.prize))
    }

    data class ValvaTroSpinResult(
            val nextSpin: Boolean,
            val spinResult: ValvaTroResultDataItem? = null
    )

}
