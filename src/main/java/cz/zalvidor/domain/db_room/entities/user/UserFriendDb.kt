/*
 * Room row of user_friends: a friend's name and birthday, keyed by a string id.
 */
package cz.zalvidor.domain.db_room.entities.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import cz.zalvidor.utils.wrappers.DateWrapper

@Entity(tableName = "user_friends")
data class UserFriendDb(
    @PrimaryKey
    val id: String,
    val firstName: String,
    val lastName: String,
    val birthday: DateWrapper
)
