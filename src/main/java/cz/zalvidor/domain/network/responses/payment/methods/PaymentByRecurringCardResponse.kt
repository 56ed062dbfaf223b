/*
 * Carries a response type plus a Data payload holding a Long orderId value.
 */
package cz.zalvidor.domain.network.responses.payment.methods

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class PaymentByRecurringCardResponse(responseType: String, data: Data) : ABaseResponse<PaymentByRecurringCardResponse.Data>(responseType) {

    init {
        // Puts the constructor's payload into the inherited data property.
        this.data = data
    }

    class Data(val orderId: Long) : ABaseDataResponse()
}
