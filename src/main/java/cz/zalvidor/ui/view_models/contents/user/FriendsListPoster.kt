/*
 * Stores each received friend list in the LiveData through setValue, so it must be invoked on the
 * main thread.
 */
package cz.zalvidor.ui.view_models.contents.user

import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.user.UserFriend

internal class FriendsListPoster (private val liveData: MutableLiveData<List<UserFriend>>)

    : ((List<UserFriend>) -> Unit) {

    override fun invoke(p1: List<UserFriend>) {
        liveData.value = p1
    }
}
