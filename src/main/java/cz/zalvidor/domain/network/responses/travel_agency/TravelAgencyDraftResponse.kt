/*
 * Wraps a travel agency draft reply whose payload holds only a token, passed to setData when the
 * response is constructed.
 */
package cz.zalvidor.domain.network.responses.travel_agency

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class TravelAgencyDraftResponse(responseType: String, data: Data) : ABaseResponse<TravelAgencyDraftResponse.Data>(responseType) {

    init {
        setData(data)
    }

    class Data(val token: String) : ABaseDataResponse()

}
