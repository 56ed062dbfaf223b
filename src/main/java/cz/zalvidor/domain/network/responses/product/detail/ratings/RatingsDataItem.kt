package cz.zalvidor.domain.network.responses.product.detail.ratings

/**
 * The ratings of a product or partner: their average, count and the ones shown.
 */
class RatingsDataItem(
    val averageRating: Double?,
    val ratingsCount: Int?,
    val selectedRatings: List<SelectedRatingsDataItem>
)
