package cz.zalvidor.domain.db_room.entities.common.premises

/**
 * Check-in and check-out times of an accommodation premise ("" when not given),
 * embedded in premises with the prefix "accomodation_".
 */
data class AccomodationDB(
    val checkinSince: String,
    val checkinUntil: String,
    val checkout: String
)
