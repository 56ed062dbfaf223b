package cz.zalvidor.domain.db_room.results.common

/**
 * The partner of a voucher's variant, embedded in `vouchers` with the prefix "partner_".
 */
data class PartnerProfile(
    val id: Long,
    val ident: String,
    val name: String,
    val email: String,
    val phone: Long?,
    val description: String,
    val web: String,
    val url: String
)
