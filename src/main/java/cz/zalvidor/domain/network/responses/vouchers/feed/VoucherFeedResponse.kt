/*
 * Wraps the voucher feed payload, the vouchers plus a timestamp, in the base response; the payload
 * is stored via setData on construction, and getTimeStamp then reads it back.
 */
package cz.zalvidor.domain.network.responses.vouchers.feed

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class VoucherFeedResponse(
    responseType: String,
    data: Data
) : ABaseResponse<VoucherFeedResponse.Data>(responseType) {
    class Data(
        val vouchers: List<VoucherDataItem>,
        internal val timestamp: Long
    ) : ABaseDataResponse()

    init {
        setData(data)
    }

    fun getTimeStamp(): Long {
        return data.timestamp
    }
}
