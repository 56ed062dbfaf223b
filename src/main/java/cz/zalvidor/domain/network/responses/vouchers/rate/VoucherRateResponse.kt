/*
 * Pairs a response type string with a VoucherRateData payload, stored through the base class
 * setter.
 */
package cz.zalvidor.domain.network.responses.vouchers.rate

import cz.zalvidor.domain.network.responses.base.ABaseResponse

class VoucherRateResponse(
    responseType: String,
    data: VoucherRateData
) : ABaseResponse<VoucherRateData>(responseType) {

    init {
        super.setData(data)
    }

}
