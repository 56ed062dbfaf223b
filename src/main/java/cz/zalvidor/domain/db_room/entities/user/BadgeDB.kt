/*
 * Room row of user_badges: a count for each block and type.
 */
package cz.zalvidor.domain.db_room.entities.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_badges")
data class BadgeDB(
    val block: String,
    val type: String,
    val count: Int
) {

    /**
     * Null lets Room generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
