package cz.zalvidor.domain.network.requests.voucher

/** The user's rating of a used voucher: the stars (1-5), what was good and bad, and whether they recommend it. */
class VoucherRateRequest(
	val rating: Int,
	val positiveText: String,
	val negativeText: String,
	val recommend: Boolean
)
