/*
 * Describes one premise shown on the map and converts it into its database row.
 */
package cz.zalvidor.domain.network.responses.product.map

import cz.zalvidor.domain.db_room.entities.map.MapPremiseDB
import cz.zalvidor.domain.network.responses.common_data_items.GpsLocationDataItem
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem

class MapPremiseDataItem(
    val gpsLocation: GpsLocationDataItem?,
    val id: Long,
    val name: String,
    val address: AddressDataItem,
    val mapUrl: String?
) {
    /**
     * Latitude and longitude are stored as null when the location is missing. A missing map URL is
     * stored as an empty string.
     */
    fun createMapPremise() =
        MapPremiseDB(
            id,
            name,
            gpsLocation?.latitude,
            gpsLocation?.longitude,
            address.basicAddress,
            mapUrl.orEmpty()
        )
}
