/*
 * Response listing the user's municipalities and the main one's id; createMunicipalities converts
 * each one into a Municipality flagged as the user's locality.
 */
package cz.zalvidor.domain.network.responses.localities

import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse

/**
 * The localities the user saved, one of them the main one.
 */
class MunicipalitiesResponse(
        responseType: String,
        data: Data
) : ABaseResponse<MunicipalitiesResponse.Data>(responseType) {

    /**
     * Stores the constructor's payload in the base class's data property, which
     * idOfMainMunicipality and createMunicipalities read.
     */
    init {
        this.data = data
    }

    val idOfMainMunicipality: Long
        get() = data.mainMunicipalityId

    fun createMunicipalities(): List<Municipality> = data.municipalities.map { it.createMunicipality(isMyLocality = true) }

    class Data(
            internal val municipalities: List<MunicipalityDataItem>,
            internal val mainMunicipalityId: Long
    ) : ABaseDataResponse()
}
