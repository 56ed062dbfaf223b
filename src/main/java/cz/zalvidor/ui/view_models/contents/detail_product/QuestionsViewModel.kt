/*
 * Fetches a product's question list from the API and publishes each successful result into one
 * shared LiveData. getData stores the product id and starts a request, and refreshData repeats the
 * request for the stored id.
 */
package cz.zalvidor.ui.view_models.contents.detail_product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cz.zalvidor.domain.network.responses.product.questions.QuestionsListResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException

import cz.zalvidor.ui.view_models.base.ABaseViewModel

internal class QuestionsViewModel : ABaseViewModel() {

    /**
     * Stays 0 until getData runs, so calling refreshData first requests product 0.
     */
    private var productId: Long = 0L

    val data = MutableLiveData<QuestionsListResponse.Data>()

    fun refreshData() {
        startApiRequest()
    }

    fun getData(productId: Long): LiveData<QuestionsListResponse.Data> {
        this.productId = productId
        startApiRequest()
        return data
    }

    private fun startApiRequest() {
        val apiQuestionsList = api.getQuestionsList(productId)
        add(apiQuestionsList
            .map { handleQuestionResponse(it) }
            .observeOn(mainThreadScheduler),
            {
                data.setValue(it)
            },
            {
                onError(it)
            }
        )
    }

    /**
     * A non-successful response throws here and reaches onError, leaving data unchanged.
     */
    private fun handleQuestionResponse(response: ResponseWrapper<QuestionsListResponse>): QuestionsListResponse.Data {
        return if (response.isSuccessful) {
            response.body.data
        } else {
            throw ResponseException(response)
        }
    }

}
