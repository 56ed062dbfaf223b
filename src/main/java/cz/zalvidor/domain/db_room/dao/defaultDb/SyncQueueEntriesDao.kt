/*
 * Room data access for sync_queue_entries, used as a queue: the entry with the earliest syncDate
 * comes first, inserts replace rows on key conflict, and deletes go by id.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.zalvidor.domain.db_room.entities.other.SyncQueueEntryDB

@Dao
abstract class SyncQueueEntriesDao {
    /**
     * Reuses the first-entry query, so an empty table gives null and therefore true.
     */
    open fun isEmpty(): Boolean = this.getFirstEntry() == null

    // <editor-fold desc="PUBLIC" defaultstate="collapsed">
    @Query("SELECT * FROM sync_queue_entries ORDER BY syncDate ASC LIMIT 1")
    abstract fun getFirstEntry(): SyncQueueEntryDB?

    // </editor-fold>

    // <editor-fold desc="BASE" defaultstate="collapsed">
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entry: SyncQueueEntryDB)

    @Query("DELETE FROM sync_queue_entries WHERE id = :entryId")
    abstract fun delete(entryId: Long)
    // </editor-fold>

}
