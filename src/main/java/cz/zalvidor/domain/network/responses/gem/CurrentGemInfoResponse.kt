/*
 * Wraps the current gem payload in the shared base response; the init block passes the Data holder
 * to setData, so the typed body is set as soon as the object is built.
 */
package cz.zalvidor.domain.network.responses.gem

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class CurrentGemInfoResponse(responseType: String, data: Data) : ABaseResponse<CurrentGemInfoResponse.Data>(responseType) {

    init {
        setData(data)
    }

    class Data(val currentGem: CurrentGemDataItem) : ABaseDataResponse()
}
