/*
 * Request body for applying a voucher code, with optional location and premise.
 */
package cz.zalvidor.domain.network.requests.voucher

import cz.zalvidor.utils.wrappers.DateWrapper

class VoucherApplyRequest(
	val code: String,
	val location: LocationDataItem?,
	val premiseId: Long? = null
) {
	/**
	 * Captured in UTC once, when the request object is created.
	 */
	val deviceTime = DateWrapper.nowUtc().toApiString()

	class LocationDataItem(
		private val latitude: Double,
		private val longitude: Double
	)
}
