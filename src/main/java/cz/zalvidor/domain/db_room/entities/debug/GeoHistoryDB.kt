/*
 * Room row of debug_geo_history: a timestamped message.
 */
package cz.zalvidor.domain.db_room.entities.debug

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.zalvidor.utils.wrappers.DateWrapper

@Entity(tableName = "debug_geo_history")
data class GeoHistoryDB(
    val timestamp: DateWrapper,
    val message: String
) {

    /**
     * Left null so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
