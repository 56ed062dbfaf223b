package cz.zalvidor.domain.network.responses.base

/**
 * Base API response class for inner data in [ABaseResponse.data] field.
 */
abstract class ABaseDataResponse
