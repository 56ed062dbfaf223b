package cz.zalvidor.domain.db_room.results.vouchers.delivery

import cz.zalvidor.domain.enums.voucher.DeliveryStatus
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * One step of the delivery of goods (`voucher_delivery_status`): its status and when it was reached.
 */
data class VoucherDeliveryStatus(
    val deliveryId: Long,
    val status: String,
    val time: DateWrapper
) {

    /**
     * A status the app does not know gives UNKNOWN rather than null.
     */
    val statusEnum: DeliveryStatus
        get() = DeliveryStatus.values().firstOrNull { it.key == status } ?: DeliveryStatus.UNKNOWN
}
