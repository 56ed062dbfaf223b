package cz.zalvidor.domain.db_room.dao.municipalities

import androidx.room.Dao
import androidx.room.Query

@Dao
abstract class CommonDao {

    /**
     * Runs a trivial query so that the database gets opened, which triggers its creation and migrations.
     */
    open fun upgradeDbIfNeeded() {
        dummySelect()
    }

    /**
     * The result is ignored; only opening the database through this call matters.
     */
    @Query("SELECT 1")
    protected abstract fun dummySelect(): Int
}
