package cz.zalvidor.domain.db_room.entities.map

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A premise shown on the map; [distance] is filled in by the sort by distance from the user.
 */
@Entity(tableName = "map_premises")
data class MapPremiseDB(
    @PrimaryKey
    val id: Long,
    val name: String,
    val latitude: Double?,
    val longitude: Double?,
    val address: String,
    val mapUrl: String,
    val distance: Int? = null
)
