/*
 * Carries a response type plus a Data payload holding one gateWayUrl string.
 */
package cz.zalvidor.domain.network.responses.payment.methods

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class PaymentByCardResponse(responseType: String, data: Data) : ABaseResponse<PaymentByCardResponse.Data>(responseType) {

    init {
        // Copies the constructor's payload into the inherited data property.
        this.data = data
    }

    class Data(val gateWayUrl: String) : ABaseDataResponse()
}
