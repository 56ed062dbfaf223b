/*
 * Room DAO holding two debug logs, geo history and push history, each trimmed to about the last
 * seven days. The public insert methods first delete rows older than the cutoff, then add the new
 * row, so the tables are pruned on every write. Both reads return Flowable lists ordered by
 * MILLIS, newest first.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cz.zalvidor.domain.db_room.entities.debug.GeoHistoryDB
import cz.zalvidor.domain.db_room.entities.debug.PushHistoryDB
import cz.zalvidor.utils.wrappers.DateWrapper
import io.reactivex.Flowable
import java.util.Calendar

@Dao
abstract class DebugDao {

    open fun insertGeoHistory(message: String?) {
        deleteOldGeoHistory(getDeleteTime())
        // A null message is stored as an empty string.
        insert(GeoHistoryDB(DateWrapper.now(), message ?: ""))
    }

    open fun insertPushHistory(pushHistory: PushHistoryDB) {
        deleteOldPushHistory(getDeleteTime())
        insert(pushHistory)
    }

    open fun deleteOldHistory() {
        deleteOldGeoHistory(getDeleteTime())
        // Each delete computes its own cutoff, so the two may differ by a few milliseconds.
        deleteOldPushHistory(getDeleteTime())
    }

    private fun getDeleteTime(): Long {
        val calendar = Calendar.getInstance()
        // The cutoff is the current device time minus seven calendar days, and only rows with
        // MILLIS strictly below it are deleted.
        calendar.add(Calendar.DATE, -7)
        return calendar.timeInMillis
    }

    @Query("SELECT * FROM TABLE_PUSH_HISTORY ORDER BY MILLIS DESC")
    abstract fun getPushHistory(): Flowable<List<PushHistoryDB>>

    @Query("SELECT * FROM TABLE_GEO_HISTORY ORDER BY MILLIS DESC")
    abstract fun getGeoHistory(): Flowable<List<GeoHistoryDB>>

    /**
     * On a key conflict the new row is dropped and the existing one is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insert(pushHistory: PushHistoryDB)

    @Query("DELETE FROM TABLE_PUSH_HISTORY WHERE MILLIS < :maxTime")
    protected abstract fun deleteOldPushHistory(maxTime: Long)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insert(entry: GeoHistoryDB)

    @Query("DELETE FROM TABLE_GEO_HISTORY WHERE MILLIS < :maxTime")
    protected abstract fun deleteOldGeoHistory(maxTime: Long)
}
