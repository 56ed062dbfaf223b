/*
 * Pairs a response type with a VoucherApplyData payload, which setData stores during construction.
 */
package cz.zalvidor.domain.network.responses.vouchers.apply

import cz.zalvidor.domain.network.responses.base.ABaseResponse

class VoucherApplyResponse(
	responseType: String,
	data: VoucherApplyData
) : ABaseResponse<VoucherApplyData>(responseType)
{
	init
	{
		setData(data)
	}
}
