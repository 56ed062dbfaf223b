package cz.zalvidor.domain.network.responses.vouchers.rate

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse

/**
 * Answer to a rating image upload (no contents).
 */
class VoucherRateData : ABaseDataResponse()
