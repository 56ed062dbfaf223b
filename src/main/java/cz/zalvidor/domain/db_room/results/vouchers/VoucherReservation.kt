package cz.zalvidor.domain.db_room.results.vouchers

import androidx.room.Relation
import cz.zalvidor.domain.db_room.entities.common.premises.PremiseDB
import cz.zalvidor.domain.db_room.results.common.premises.Premise
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The reservation made with a voucher (embedded in `vouchers`) and the premise it is made at.
 */
data class VoucherReservation(
    val start: DateWrapper?,
    val end: DateWrapper?,
    val isWithTime: Boolean,
    val isWithChildren: Boolean,
    val isWithAnimals: Boolean,
    val note: String?,
    val reservationPremiseId: String?,
    @Relation(parentColumn = "reservationPremiseId", entityColumn = "parentId", entity = PremiseDB::class)
    val premises: List<Premise>
) {

    /**
     * Only the first premise is used. It is null when reservationPremiseId is null or matches no
     * premise.
     */
    val premise: Premise?
        get() = premises.firstOrNull()
}
