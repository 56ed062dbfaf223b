package cz.zalvidor.domain.network.responses

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

/**
 * Blank response. Use for requests without any response contents.
 */
class BlankResponse(responseType: String): ABaseResponse<BlankResponse.Data>(responseType) {

    /**
     * Holds no fields. This class never assigns data, so reading it throws.
     */
    class Data: ABaseDataResponse()
}
