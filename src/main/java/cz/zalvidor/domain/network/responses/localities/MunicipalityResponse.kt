/*
 * Builds the municipality response on the shared base response type, setting its typed data during
 * construction.
 */
package cz.zalvidor.domain.network.responses.localities

import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

class MunicipalityResponse(
        responseType: String,
        municipalityDataItem: MunicipalityDataItem
) : ABaseResponse<MunicipalityResponse.Data>(responseType) {

    init {
        // Unlike the gem responses, this constructor takes the bare item and builds the Data
        // wrapper itself.
        setData(Data(municipalityDataItem))
    }

    /**
     * internal limits municipality to this module; as a data class, Data compares by its single
     * field.
     */
    data class Data(internal val municipality: MunicipalityDataItem) : ABaseDataResponse()
}
