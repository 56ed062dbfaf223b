package cz.zalvidor.domain.network.responses.partner.ratings

/**
 * How many ratings of the partner gave [rating] stars: [totalCount], [percents] of all.
 */
class RatingStatisticDataItem(
    val rating: Int,
    val percents: Int,
    val totalCount: Int
)
