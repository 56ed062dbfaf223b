/*
 * Models the partner profile response. The response type goes to the ABaseResponse constructor,
 * and the init block passes the Data payload to setData during construction. Data bundles the
 * profile, its premises, images, a paginated product feed and ratings.
 */
package cz.zalvidor.domain.network.responses.partner.profile

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.ExtendedImageDataItem
import cz.zalvidor.domain.network.responses.common_data_items.PaginatedFeedItem
import cz.zalvidor.domain.network.responses.common_data_items.PartnerProfileDataItem
import cz.zalvidor.domain.network.responses.common_data_items.premises.PremiseDataItem
import cz.zalvidor.domain.network.responses.product.detail.ratings.RatingsDataItem

class PartnerProfileResponse(
    responseType: String,
    data: Data
) : ABaseResponse<PartnerProfileResponse.Data>(responseType) {
    init {
        setData(data)
    }

    /**
     * Every field is non-null, so each part must be present when this payload is built.
     */
    class Data(
        val profile: PartnerProfileDataItem,
        val premises: List<PremiseDataItem>,
        val images: List<ExtendedImageDataItem>,
        val products: PaginatedFeedItem,
        val ratings: RatingsDataItem,
    ) : ABaseDataResponse()
}
