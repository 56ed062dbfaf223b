/*
 * Room row of debug_push_history for one received push; data, title, body and link default to
 * empty strings.
 */
package cz.zalvidor.domain.db_room.entities.debug

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.zalvidor.domain.enums.push.DebugPushType
import cz.zalvidor.utils.wrappers.DateWrapper

@Entity(tableName = "debug_push_history")
data class PushHistoryDB(
    val type: DebugPushType,
    val received: DateWrapper,
    var data: String = "",
    var title: String = "",
    var body: String = "",
    var link: String = ""
) {

    /**
     * Null lets Room generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
