package cz.zalvidor.domain.network.responses.vouchers.refundation

import com.google.gson.annotations.SerializedName
import cz.zalvidor.utils.wrappers.DateWrapper
import java.util.Date

/**
 * Whether the money for an expired voucher can be had back: from when ([refundablePeriod]) or why not.
 */
class VoucherRefundationDataItem(
    val hash: String,
    val refundablePeriod: PeriodDataItem?,
    private val notRefundableReason: String?
) {

    /**
     * Empty when the server gives no reason.
     */
    val notRefundableReasonText: String
        get() = notRefundableReason.orEmpty()

    class PeriodDataItem(@SerializedName("from") private val fromApi: DateWrapper) {
        // Required, so a period always has a start.
        val from: Date
            get() = fromApi.date
    }
}
