package cz.zalvidor.domain.db_room.entities.common

/**
 * The partner (seller) of a product or voucher, embedded in their tables with the prefix "partner_".
 */
data class PartnerProfileDB(
    val id: Long,
    val ident: String,
    val name: String,
    val email: String,
    val phone: Long?,
    val description: String,
    val web: String,
    val url: String
)
