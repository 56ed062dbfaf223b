/*
 * Converts a municipality from the API into the Municipality model.
 */
package cz.zalvidor.domain.network.responses.localities

import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.network.responses.common_data_items.GpsLocationDataItem

/**
 * A municipality; [ident] is its name as searched (without accents).
 */
data class MunicipalityDataItem(
        val id: Long,
        val name: String,
        private val ident: String?,
        private val district: String?,
        private val gpsLocation: GpsLocationDataItem?
) {

    /**
     * isMyLocality defaults to null, and MunicipalitiesResponse passes true instead. A missing
     * location gives 0.0 coordinates, a missing ident or district gives an empty string, and
     * distance is left null.
     */
    fun createMunicipality(isMyLocality: Boolean? = null) = Municipality(
            id = id,
            ident = ident.orEmpty(),
            name = name,
            district = district.orEmpty(),
            latitude = gpsLocation?.latitude ?: 0.0,
            longitude = gpsLocation?.longitude ?: 0.0,
            isMyLocality = isMyLocality,
            distance = null
    )
}
