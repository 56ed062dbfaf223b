/*
 * Loads a partner's ratings page by page, with optional product and star-rating filters. Each
 * request carries the current filters and offset, and asks for statistics only at offset 0. On the
 * first page, statistics, products and a review total are posted for the screen. Changing a filter
 * posts a clear event and restarts loading.
 */
package cz.zalvidor.ui.view_models.contents.partnerdata

import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.network.requests.partner.PartnerRatingRequest
import cz.zalvidor.domain.network.responses.partner.ratings.PartnerProductDataItem
import cz.zalvidor.domain.network.responses.partner.ratings.PartnerRatingsResponse
import cz.zalvidor.domain.network.responses.partner.ratings.RatingStatisticDataItem
import cz.zalvidor.domain.network.responses.product.detail.ratings.SelectedRatingsDataItem
import app.partner.ratings.IPartnerRatingFeedScreen
import cz.zalvidor.ui.view_models.base.ABasePaginationViewModel
import io.reactivex.Observable

class RatingFeedViewModel: ABasePaginationViewModel<SelectedRatingsDataItem, PartnerRatingsResponse>() {

    private var profileId: Long = 0
    private var productId: Long? = null
    private var rating: Int? = null

    private var partnerAverageRating: Double = 0.0

    private var selectedProduct: PartnerProductDataItem? = null

    val updateStatisticsLiveData = MutableLiveData<IPartnerRatingFeedScreen.StatisticsData>()
    /**
     * Emits Unit as a signal for the screen to drop items already shown before a filtered reload.
     */
    val clearFeedLiveData = MutableLiveData<Unit>()

    private fun clearFeed() {
        clearFeedLiveData.postValue(Unit)
    }

    /**
     * The statistics flag is 1 only at offset 0, so later pages omit it; for example, offset 10
     * sends null.
     */
    private fun getRequest(): PartnerRatingRequest {
        return PartnerRatingRequest(
                partnerProfileId = profileId,
                limit = 10,
                offset = offset,
                productId = productId,
                rating = rating,
                statistics = if (offset == 0) 1 else null
        )
    }

    override val feedItemApi: Observable<List<SelectedRatingsDataItem>>
        get() = api.getPartnerRatings(getRequest())
                .map { handleResponse(it) }

    override fun getFeedProductsData(response: PartnerRatingsResponse): List<SelectedRatingsDataItem> {
        val statistics: List<RatingStatisticDataItem> = response.data.statistics ?: emptyList()
        val products: List<PartnerProductDataItem> = response.data.products ?: emptyList()

        // With no rating filter, the total is the sum of all buckets, so counts 3 and 5 give 8.
        // With rating 4, it is just the bucket whose rating is 4, or 0 if that bucket is absent.
        val totalReviewsCount: Int = if(rating == null) {
            statistics.sumBy { it.totalCount }
        }
        else {
            statistics.find { it.rating == rating }?.totalCount ?: 0
        }
        // Posting happens only for the first page, which is the only request that asked for
        // statistics.
        if(response.data.pagination.offset == 0) {
            updateStatisticsLiveData.postValue(IPartnerRatingFeedScreen.StatisticsData(
                    statistics = statistics,
                    products = products,
                    partnerAverageRating = partnerAverageRating,
                    selectedProduct = selectedProduct,
                    partnersRatingCount = totalReviewsCount
            ))
        }
        return response.data.ratings
    }

    fun startDataRequest(profileId: Long, averageRating: Double) {
        this.profileId = profileId
        this.partnerAverageRating = averageRating
        startDataRequest()
    }

    fun filterByProduct(productId: Long?, selectedProduct: PartnerProductDataItem?) {
        this.productId = productId
        // Choosing a product clears the rating filter. filterByRating keeps productId but replaces
        // selectedProduct.
        rating = null
        this.selectedProduct = selectedProduct
        clearFeed()
        update(true)
    }

    fun filterByRating(rating: Int?, selectedProduct: PartnerProductDataItem?) {
        this.rating = rating
        this.selectedProduct = selectedProduct
        clearFeed()
        update(true)
    }
}
