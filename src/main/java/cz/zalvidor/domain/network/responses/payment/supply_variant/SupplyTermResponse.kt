/*
 * Wraps a SupplyTermDataItem in the base response under the given response type, storing it
 * through setData at construction.
 */
package cz.zalvidor.domain.network.responses.payment.supply_variant

import cz.zalvidor.domain.network.responses.base.ABaseResponse

class SupplyTermResponse(responseType: String, data: SupplyTermDataItem) :
    ABaseResponse<SupplyTermDataItem>(responseType) {

    init {
        setData(data)
    }
}
