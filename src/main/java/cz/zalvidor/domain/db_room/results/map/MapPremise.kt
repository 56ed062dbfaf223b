package cz.zalvidor.domain.db_room.results.map

/**
 * A premise on the nearby map (`map_premises`) with the ident of the category of its deals (`categoryIdent`, the
 * pin it gets); [distance] is in metres from the last location the premises were sorted by.
 */
data class MapPremise(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val distance: Int?,
    val categoryIdent: String?
)
