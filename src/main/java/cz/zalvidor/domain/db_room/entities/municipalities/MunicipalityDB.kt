package cz.zalvidor.domain.db_room.entities.municipalities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A municipality of the shipped municipality database; [isMyLocality] marks the user's chosen localities,
 * [distance] is filled in by the sort by distance from the user.
 */
@Entity(tableName = "municipalities")
data class MunicipalityDB(
    @PrimaryKey
    val id: Long,
    val ident: String,
    val name: String,
    val district: String,
    val latitude: Double,
    val longitude: Double,
    val isMyLocality: Boolean?,
    val distance: Int?
)
