/*
 * Models a response whose nested Data payload carries one inUse flag.
 */
package cz.zalvidor.domain.network.responses.user.phone

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class SendPhoneVerificationResponse(
		responseType : String,
		data : Data
) : ABaseResponse<SendPhoneVerificationResponse.Data>(responseType)
{
	init
	{
		// Runs after the base constructor, so the payload is set before any caller sees the
		// object.
		setData(data)
	}

	class Data(
			val inUse : Boolean
	) : ABaseDataResponse()
}
