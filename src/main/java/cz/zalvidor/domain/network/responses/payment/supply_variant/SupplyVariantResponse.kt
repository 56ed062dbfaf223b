/*
 * Wraps a SupplyVariantData in the base response under the given response type, storing it through
 * setData at construction.
 */
package cz.zalvidor.domain.network.responses.payment.supply_variant

import cz.zalvidor.domain.network.responses.base.ABaseResponse

class SupplyVariantResponse(responseType: String, data: SupplyVariantData) :
    ABaseResponse<SupplyVariantData>(responseType) {


    init {
        setData(data)
    }
}
