package cz.zalvidor.domain.db_room.results.user

import android.os.Parcelable
import cz.zalvidor.utils.wrappers.DateWrapper
import kotlinx.android.parcel.Parcelize

/**
 * A friend of the user (`user_friends`) whose birthday the term calendars show; the list is also what the app
 * sends back to the API when a friend is added, edited or removed.
 */
@Parcelize
data class UserFriend(
    val id: String,
    val firstName: String,
    val lastName: String,
    val birthday: DateWrapper
) : Parcelable
