package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class CommonDao {

    /**
     * The result is ignored. The call only forces the database to open.
     */
    @Query("SELECT 1")
    protected abstract fun dummySelect(): Int

    // Any query opens the database, which runs pending migrations
    open fun upgradeDbIfNeeded() {
        dummySelect()
    }
}
