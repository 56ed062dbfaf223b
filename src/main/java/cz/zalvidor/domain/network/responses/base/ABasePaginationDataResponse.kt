package cz.zalvidor.domain.network.responses.base

import cz.zalvidor.domain.network.responses.common_data_items.PaginationDataItem

/**
 * Base API response class for inner data in [ABaseResponse.data] field if response contains [pagination] field.
 */
abstract class ABasePaginationDataResponse(val pagination: PaginationDataItem) : ABaseDataResponse()
