/*
 * Wraps a Data holding a possibly null FlashNewsDataItem in the base response type, passing it to
 * setData during construction.
 */
package cz.zalvidor.domain.network.responses.flash_news

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class FlashNewsResponse(responseType: String,
                        data: Data): ABaseResponse<FlashNewsResponse.Data>(responseType)
{

    init
    {
        this.setData(data)
    }

    class Data(val flashNews: FlashNewsDataItem?): ABaseDataResponse()
}
