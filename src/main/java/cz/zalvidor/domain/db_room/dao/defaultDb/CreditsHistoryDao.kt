/*
 * Room DAO that keeps a local copy of the credits history. getAll streams the stored
 * CreditsHistory results as a Flowable. insertWithDeleteAll replaces the whole history with
 * network items inside one transaction, adding limited tags and categories keyed by an id rebuilt
 * from each item's fields.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cz.zalvidor.domain.db_room.entities.credits.CreditsHistoryDB
import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedCategoryDB
import cz.zalvidor.domain.db_room.entities.credits.CreditsLimitedTagDB
import cz.zalvidor.domain.db_room.results.credits.CreditsHistory
import cz.zalvidor.domain.network.responses.user.credits.CreditsHistoryDataItem
import io.reactivex.Flowable

@Dao
abstract class CreditsHistoryDao {

    @Query("SELECT * FROM TABLE_CREDITS_HISTORY")
    abstract fun getAll(): Flowable<List<CreditsHistory>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(credits: CreditsHistoryDB)

    @Query("DELETE FROM TABLE_CREDITS_HISTORY")
    protected abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertTags(creditsLimitedTag: List<CreditsLimitedTagDB>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertCategories(creditsLimitedCategory: List<CreditsLimitedCategoryDB>)

    @Transaction
    open fun insertWithDeleteAll(creditsApi: List<CreditsHistoryDataItem>) {
        // Only TABLE_CREDITS_HISTORY is cleared here; tag and category inserts use IGNORE, so
        // existing rows with the same keys are kept rather than overwritten.
        deleteAll()
        creditsApi.forEach {
            insert(it.createCreditsHistory())
            // The id is recomputed from created, type, amount, name and expire, linking the child
            // rows to the history row just inserted.
            val id = CreditsHistoryDB.createId(it.created, it.type, it.amount, it.name, it.expire)
            // Null limitations skip both the tag and category inserts.
            val tagsDB = it.limitations?.createTagsDB(id)
            tagsDB?.let { tagsDB -> insertTags(tagsDB) }
            val categoryDB = it.limitations?.createCategoryDB(id)
            categoryDB?.let { categories -> insertCategories(categories) }
        }
    }
}
