/*
 * Keeps the locally stored badges, friends and USER-type addresses in step with lists of network
 * data items. Each replace method clears the stored set and inserts the converted rows inside one
 * transaction. The Flowable reads emit again whenever Room sees their tables change.
 */
package cz.zalvidor.domain.db_room.dao.defaultDb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import cz.zalvidor.domain.db_room.dao.base.AddressMethods
import cz.zalvidor.domain.db_room.entities.user.BadgeDB
import cz.zalvidor.domain.db_room.entities.user.UserFriendDb
import cz.zalvidor.domain.db_room.results.user.Badge
import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.enums.db.AddressTypeDb
import cz.zalvidor.domain.network.responses.common_data_items.address.AddressDataItem
import cz.zalvidor.domain.network.responses.user.UserFriendDataItem
import cz.zalvidor.domain.network.responses.user.dashboard.BadgeDataItem
import io.reactivex.Flowable

@Dao
abstract class UserDao : AddressMethods {

    /**
     * Selects only the three columns that Badge is built from, and emits a fresh list after each
     * committed change to user_badges.
     */
    @Query("SELECT block, type, count FROM user_badges")
    abstract fun getBadges(): Flowable<List<Badge>>

    /**
     * A row whose key matches an existing row overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertBadges(badges: List<BadgeDB>): List<Long>

    @Query("DELETE FROM user_badges")
    protected abstract fun deleteBadges()

    @Query("SELECT * FROM user_friends")
    abstract fun getFriends(): Flowable<List<UserFriend>>

    @Query("DELETE FROM user_friends WHERE id = :id")
    abstract fun deleteFriend(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertFriends(friends: List<UserFriendDb>): List<Long>

    @Query("DELETE FROM user_friends")
    protected abstract fun deleteFriends()

    /**
     * The delete and the insert commit together, so subscribers are notified once, after both
     * steps. An empty list leaves no badges.
     */
    @Transaction
    open fun replaceBadges(badges: List<BadgeDataItem>) {
        deleteBadges()
        insertBadges(badges.map(BadgeDataItem::createBadgeDb))
    }

    @Transaction
    open fun replaceFriends(friends: List<UserFriendDataItem>) {
        deleteFriends()
        insertFriends(friends.map(UserFriendDataItem::createUserFriendDb))
    }

    fun getAddresses() = getAddresses(AddressTypeDb.USER)

    /**
     * The delete and every converted row both use AddressTypeDb.USER, so the cleared set and the
     * new set share one type.
     */
    @Transaction
    open fun replaceAddresses(addresses: List<AddressDataItem>) {
        deleteAddresses(AddressTypeDb.USER)
        insert(addresses.map { it.createAddressDb(AddressTypeDb.USER) })
    }

    fun deleteAddress(addressId: Long) = deleteAddress(addressId, AddressTypeDb.USER)
}
