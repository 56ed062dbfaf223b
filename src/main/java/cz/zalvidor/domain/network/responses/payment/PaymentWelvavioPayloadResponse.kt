/*
 * Wraps a payment payload string in the common response shape: the constructor forwards
 * responseType to ABaseResponse, and init passes Data to setData.
 */
package cz.zalvidor.domain.network.responses.payment

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class PaymentWelvavioPayloadResponse(
    responseType: String,
    data: Data
) : ABaseResponse<PaymentWelvavioPayloadResponse.Data>(responseType) {
    init {
        setData(data)
    }

    class Data(
        val payload: String
    ) : ABaseDataResponse() {
    }
}
