/*
 * Screen contract for a partner rating feed. All statistics, products and averages arrive together
 * in one populateStatistics call.
 */
package app.partner.ratings

import cz.zalvidor.domain.network.responses.partner.ratings.PartnerProductDataItem
import cz.zalvidor.domain.network.responses.partner.ratings.RatingStatisticDataItem

interface IPartnerRatingFeedScreen {
	/**
	 * selectedProduct is null when no product is chosen.
	 */
	data class StatisticsData(
			val statistics: List<RatingStatisticDataItem>,
			val products: List<PartnerProductDataItem>,
			val partnerAverageRating: Double,
			val selectedProduct: PartnerProductDataItem?,
			val partnersRatingCount: Int
	)

	fun populateStatistics(data: StatisticsData)
}
