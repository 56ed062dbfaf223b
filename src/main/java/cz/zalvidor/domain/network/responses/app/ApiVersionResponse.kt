/*
 * Response carrying the API's actualVersion string; the init block stores the constructor's data
 * in the base class's data property.
 */
package cz.zalvidor.domain.network.responses.app

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class ApiVersionResponse(responseType: String, data: Data) : ABaseResponse<ApiVersionResponse.Data>(responseType) {

    init {
        this.data = data
    }

    class Data(val actualVersion: String) : ABaseDataResponse()
}
