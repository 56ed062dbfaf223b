package cz.zalvidor.domain.db_room.entities.common.premises

/**
 * Opening hours of a premise on one day ([dayNumber] 1..7), as read from premise_hours.
 */
data class PremiseHours(
    val premiseId: Long,
    val dayNumber: Int,
    val morningFrom: String,
    val morningTill: String,
    val eveningFrom: String,
    val eveningTill: String
)
