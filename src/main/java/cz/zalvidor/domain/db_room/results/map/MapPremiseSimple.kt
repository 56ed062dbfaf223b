package cz.zalvidor.domain.db_room.results.map

/**
 * A premise of the nearby map (`map_premises`) with the url of its static map image.
 */
data class MapPremiseSimple(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val mapUrl: String
)
