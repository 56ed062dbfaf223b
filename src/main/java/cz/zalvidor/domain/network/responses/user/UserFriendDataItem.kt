package cz.zalvidor.domain.network.responses.user

import cz.zalvidor.domain.db_room.entities.user.UserFriendDb
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A friend of the user whose birthday the calendars show.
 */
data class UserFriendDataItem(
    private val id: String,
    private val firstName: String?,
    private val lastName: String?,
    private val birthday: DateWrapper
) {

    /**
     * A missing first or last name becomes empty; [id] is a string here and is stored as one.
     */
    fun createUserFriendDb() = UserFriendDb(id, firstName.orEmpty(), lastName.orEmpty(), birthday)
}
