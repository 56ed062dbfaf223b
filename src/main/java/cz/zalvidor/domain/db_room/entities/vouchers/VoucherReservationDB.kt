package cz.zalvidor.domain.db_room.entities.vouchers

import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The reservation made with a voucher, embedded in vouchers; [reservationPremiseId] is the parentId of its premise.
 */
data class VoucherReservationDB(
    val start: DateWrapper,
    val end: DateWrapper?,
    val isWithTime: Boolean,
    val isWithChildren: Boolean,
    val isWithAnimals: Boolean,
    val note: String,
    val reservationPremiseId: String?
)
