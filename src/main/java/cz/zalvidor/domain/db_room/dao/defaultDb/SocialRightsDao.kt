/*
 * Room DAO for social_rights: all rows as a Flowable, and a replace that swaps the whole table.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import cz.zalvidor.domain.db_room.entities.facebook.SocialRightDB
import io.reactivex.Flowable

@Dao
abstract class SocialRightsDao {

    @Query("SELECT * FROM social_rights")
    abstract fun getSocialRights(): Flowable<List<SocialRightDB>>

    @Transaction
    open fun replaceSocialRights(socialRights: List<SocialRightDB>) {
        deleteAll()
        insert(socialRights)
    }

    @Insert
    protected abstract fun insert(socialRights: List<SocialRightDB>)

    @Query("DELETE FROM social_rights")
    protected abstract fun deleteAll()
}
