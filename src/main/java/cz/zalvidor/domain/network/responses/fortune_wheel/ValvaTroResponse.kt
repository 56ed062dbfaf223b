/*
 * Wraps a Data holding a non-null ValvaTroResultDataItem in the base response type, passing it to
 * setData during construction.
 */
package cz.zalvidor.domain.network.responses.fortune_wheel

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class ValvaTroResponse(responseType: String,
                           data: Data): ABaseResponse<ValvaTroResponse.Data>(responseType)
{

    init
    {
        this.setData(data)
    }

    class Data(val result: ValvaTroResultDataItem): ABaseDataResponse()

}
