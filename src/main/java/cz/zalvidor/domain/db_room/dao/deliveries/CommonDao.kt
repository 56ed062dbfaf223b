package cz.zalvidor.domain.db_room.dao.deliveries

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class CommonDao {

    @Query("select 0")
    protected abstract fun dummySelect(): Int

    /**
     * Runs a trivial query so that the database gets opened.
     */
    @Transaction
    fun upgradeDbIfNeeded() {
        // The result is unused; opening the database is what runs any pending Room migrations.
        dummySelect()
    }

}
