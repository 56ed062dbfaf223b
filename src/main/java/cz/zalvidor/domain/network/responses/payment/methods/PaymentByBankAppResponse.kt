/*
 * Carries a response type plus a Data payload holding a single spayd string.
 */
package cz.zalvidor.domain.network.responses.payment.methods

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class PaymentByBankAppResponse(responseType: String, data: Data) : ABaseResponse<PaymentByBankAppResponse.Data>(responseType) {

    init {
        // Stores the given payload in the inherited data property.
        this.data = data
    }

    class Data(val spayd: String) : ABaseDataResponse()
}
