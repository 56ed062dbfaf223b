/*
 * Fetches the current gem and submits gem grabs through the shared api. Each raw ResponseWrapper
 * is mapped into a value or a typed exception before results are observed on the main thread
 * scheduler, so a thrown exception reaches onError instead of the LiveData. getCurrentGem pushes
 * into one shared LiveData field, while gemGrab creates a fresh LiveData on every call.
 */
package app.gems.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.gems.errors.ApiErrorException
import app.gems.errors.NextGenerationException
import cz.zalvidor.domain.network.requests.gem.GemGrabRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.responses.gem.CurrentGemDataItem
import cz.zalvidor.domain.network.responses.gem.CurrentGemInfoResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.wrappers.DateWrapper

class GemViewModel : ABaseViewModel() {

    /**
     * Held for the view model's lifetime, so repeated getCurrentGem calls update the same stream
     * that earlier observers already watch.
     */
    private val currentGemData = MutableLiveData<CurrentGemDataItem>()

    fun getCurrentGem(): LiveData<CurrentGemDataItem> {
        subscribeTo(
            getApiWithLoading(api.getCurrentGemInfo())
                .map(::handleCurrentGemResponse)
                .observeOn(mainThreadScheduler),
            success = { currentGemData.value = it.currentGem },
            failure = ::onError
        )
        return currentGemData
    }

    fun gemGrab(gemId: String): LiveData<Unit> {
        val gemRequest = GemGrabRequest(gemId)
        val gemGrabData = MutableLiveData<Unit>()
        subscribeTo(
            getApiWithLoading(api.gemGrab(gemRequest))
                .map(::handleGemGrabRequest)
                .observeOn(mainThreadScheduler),
            success = { gemGrabData.value = it },
            failure = ::onError
        )
        return gemGrabData
    }

    /**
     * Branch order matters: success is checked first, and the gem-hunter or phone-verification
     * codes win over "no-current-gem".
     */
    private fun handleCurrentGemResponse(response: ResponseWrapper<CurrentGemInfoResponse>): CurrentGemInfoResponse.Data {
        return when {
            response.isSuccessful -> response.body.data
            response.isNotGemHunterError() -> throw ApiErrorException()
            // throwNextGenerationError returns Nothing, so this branch type-checks against the
            // Data result of the when.
            response.isAppErrorCode("no-current-gem") -> throwNextGenerationError(response)
            else -> throw ResponseException(response)
        }
    }

    private fun handleGemGrabRequest(response: ResponseWrapper<BlankResponse>) {
        when {
            // The empty branch yields Unit, which success then posts to gemGrabData.
            response.isSuccessful -> {
            }
            response.isNotGemHunterError() -> throw ApiErrorException()
            else -> throw ResponseException(response)
        }
    }

    private fun throwNextGenerationError(response: ResponseWrapper<CurrentGemInfoResponse>): Nothing {
        // A missing nextGeneration entry becomes an empty string, so parse always receives a
        // String.
        val nextGenerationString =
            (response.errorData?.get("nextGeneration"))?.asString ?: ""

        val nextGeneration = DateWrapper.parse(nextGenerationString)
        // An unparseable date falls back to the generic ResponseException rather than
        // NextGenerationException.
        if (nextGeneration == null) {
            throw ResponseException(response)
        } else {
            throw NextGenerationException(nextGeneration)
        }
    }

    /**
     * Both error codes map to the same ApiErrorException in both handlers.
     */
    private fun ResponseWrapper<*>.isNotGemHunterError(): Boolean {
        return isAppErrorCode("not-gem-hunter") || isAppErrorCode("user-phone-not-verified")
    }
}
