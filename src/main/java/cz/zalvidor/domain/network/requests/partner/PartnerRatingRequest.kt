/*
 * Request body for one page of partner ratings, chosen by limit and offset.
 */
package cz.zalvidor.domain.network.requests.partner

class PartnerRatingRequest(
    val partnerProfileId: Long,
    val limit: Int,
    val offset: Int,
    val productId: Long?,
    val rating: Int?,
    val statistics: Int?
)
