package cz.zalvidor.domain.network.responses.partner.ratings

/**
 * A product of the partner its ratings can be filtered by.
 */
class PartnerProductDataItem(
    val id: Long,
    val name: String
)
