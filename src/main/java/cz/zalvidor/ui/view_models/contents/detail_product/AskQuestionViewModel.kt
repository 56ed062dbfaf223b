/*
 * Submits a user's question about a product and reports the outcome as LiveData. The returned
 * LiveData only ever receives true; an unsuccessful response becomes a ResponseException, which
 * reaches onError instead.
 */
package cz.zalvidor.ui.view_models.contents.detail_product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.analytics_events.actions.AskQuestionEvent
import cz.zalvidor.domain.network.requests.product.AskQuestionRequest
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel

class AskQuestionViewModel : ABaseViewModel() {

    fun askNewQuestion(productId: Long, name: String, text: String): LiveData<Boolean> {
        val askQuestionResultLiveData = MutableLiveData<Boolean>()
        // The event is tracked before the request is sent, so it is recorded even when the request
        // later fails.
        analytics.track(AskQuestionEvent(productId, text))
        val request = AskQuestionRequest(productId, name, text)
        val api = getApiWithLoading(api.askQuestion(request))
            .map(this::handleNewQuestionResponse)
            .observeOn(mainThreadScheduler)
        subscribe(api, { askQuestionResultLiveData.setValue(it) }, ::onError)
        return askQuestionResultLiveData
    }

    /**
     * Throwing inside map turns a failed response into a stream error rather than a false value.
     */
    private fun handleNewQuestionResponse(response: ResponseWrapper<BlankResponse>): Boolean {
        return if (response.isSuccessful) true
        else throw ResponseException(response)
    }

}
