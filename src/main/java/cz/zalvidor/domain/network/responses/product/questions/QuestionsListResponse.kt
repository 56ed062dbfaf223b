/*
 * Wraps a product's questions as the response data; the data is assigned in init because the
 * superclass constructor gets only the response type.
 */
package cz.zalvidor.domain.network.responses.product.questions

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class QuestionsListResponse(responseType: String, data: Data) : ABaseResponse<QuestionsListResponse.Data>(responseType) {

    init {
        this.data = data
    }

    class Data(val questions: List<QuestionDataItem>) : ABaseDataResponse()
}
