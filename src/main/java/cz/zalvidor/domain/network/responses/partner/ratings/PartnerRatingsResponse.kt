/*
 * Models a paginated partner ratings response. The constructor forwards responseType to
 * ABaseResponse, and init hands Data to setData.
 */
package cz.zalvidor.domain.network.responses.partner.ratings

import cz.zalvidor.domain.network.responses.base.ABasePaginationDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.PaginationDataItem
import cz.zalvidor.domain.network.responses.product.detail.ratings.SelectedRatingsDataItem

class PartnerRatingsResponse(
    responseType: String,
    data: Data
) : ABaseResponse<PartnerRatingsResponse.Data>(responseType) {
    init {
        setData(data)
    }

    /**
     * Pagination is not stored here; it goes to ABasePaginationDataResponse. Ratings are required,
     * while statistics and products may be null. All three are visible only inside the module.
     */
    class Data(
        pagination: PaginationDataItem,
        internal val ratings: List<SelectedRatingsDataItem>,
        internal val statistics: List<RatingStatisticDataItem>?,
        internal val products: List<PartnerProductDataItem>?
    ) : ABasePaginationDataResponse(pagination)
}
