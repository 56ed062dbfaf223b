/*
 * Typed response whose Data payload lists voucher refund items, set via the base setter.
 */
package cz.zalvidor.domain.network.responses.vouchers.refundation

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class VoucherRefundationResponse(
    responseType: String,
    data: Data
) : ABaseResponse<VoucherRefundationResponse.Data>(responseType) {

    init {
        super.setData(data)
    }

    /**
     * Reads the inherited data member; constructor parameters are out of reach in a getter.
     */
    val vouchers: List<VoucherRefundationDataItem>
        get() = data.vouchers

    class Data(internal val vouchers: List<VoucherRefundationDataItem>) : ABaseDataResponse()
}
