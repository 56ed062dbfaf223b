package cz.zalvidor.domain.db_room.entities.map

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A place the user searched for on the map, kept for the search history.
 */
@Entity(tableName = "map_location_search")
data class MapLocationSearchDB(
    @PrimaryKey
    val name: String,
    val lat: Double,
    val lng: Double,
    val searchDate: DateWrapper
)
