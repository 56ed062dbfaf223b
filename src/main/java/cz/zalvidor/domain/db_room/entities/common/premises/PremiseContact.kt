package cz.zalvidor.domain.db_room.entities.common.premises

/**
 * A contact of a premise as read from premise_contacts; [phone] is the stored number as text ("" when none).
 */
class PremiseContact(
    val premiseId: Long,
    val name: String,
    val email: String,
    val web: String,
    phone: Long?
) {

    /**
     * Leading zeros cannot survive, since the number is held as a Long.
     */
    val phone: String = phone?.toString().orEmpty()
}
