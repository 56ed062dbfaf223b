/*
 * Models a voucher detail response whose payload is a list of voucher feed items.
 */
package cz.zalvidor.domain.network.responses.vouchers.detail

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.vouchers.feed.VoucherDataItem

class VoucherDetailResponse(
		responseType : String,
		data : Data
) : ABaseResponse<VoucherDetailResponse.Data>(responseType)
{
	init
	{
		// Stores the payload in the base class during construction.
		setData(data)
	}

	class Data(
			val vouchers : List<VoucherDataItem>
	) : ABaseDataResponse()
}
