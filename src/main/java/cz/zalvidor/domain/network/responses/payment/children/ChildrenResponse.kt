/*
 * Carries a response type plus a Data payload holding a list of ChildDataItem entries.
 */
package cz.zalvidor.domain.network.responses.payment.children

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class ChildrenResponse(responseType: String, data: Data) : ABaseResponse<ChildrenResponse.Data>(responseType) {

    init {
        // Fills the inherited data property from the constructor argument.
        this.data = data
    }

    class Data(val children: List<ChildDataItem>) : ABaseDataResponse()
}
