/*
 * Counts rows of a runtime-named table via a Room raw query.
 */
package cz.zalvidor.domain.db_room.dao.test

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
abstract class TestDao {

    open fun countRows(tableName: String): Int {
        // SQL parameters cannot bind table names, so the name is spliced into the query text.
        return countRows(SimpleSQLiteQuery("SELECT COUNT(*) FROM $tableName"))
    }

    @RawQuery
    protected abstract fun countRows(query: SupportSQLiteQuery): Int

}
