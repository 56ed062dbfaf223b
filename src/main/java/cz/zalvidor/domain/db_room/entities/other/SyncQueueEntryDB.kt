package cz.zalvidor.domain.db_room.entities.other

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.zalvidor.domain.enums.other.SyncType
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A request waiting to be sent to the API by the SyncService, oldest [syncDate] first.
 */
@Entity(tableName = "sync_queue_entries")
data class SyncQueueEntryDB(
    val syncType: SyncType,
    val dataLong: Long?,
    val dataString: String?,
    val syncDate: DateWrapper = DateWrapper.now()
) {

    /**
     * Null until inserted; a request queued twice gets two rows with separate ids.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
