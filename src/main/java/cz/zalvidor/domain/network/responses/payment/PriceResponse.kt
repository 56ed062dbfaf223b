/*
 * Carries price information in the common response shape, forwarding responseType to ABaseResponse
 * and passing Data to setData during construction.
 */
package cz.zalvidor.domain.network.responses.payment

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.payment.common.PriceInfoDataItem

class PriceResponse(
    responseType: String,
    data: Data
) : ABaseResponse<PriceResponse.Data>(responseType) {
    init {
        setData(data)
    }

    /**
     * The payload holds a single required PriceInfoDataItem.
     */
    class Data(
        val priceInfo: PriceInfoDataItem,
    ) : ABaseDataResponse()
}
