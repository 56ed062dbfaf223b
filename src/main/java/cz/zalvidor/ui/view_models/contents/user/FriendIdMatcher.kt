/*
 * Predicate that accepts a UserFriend only when its id equals the friendId given here.
 */
package cz.zalvidor.ui.view_models.contents.user

import cz.zalvidor.domain.db_room.results.user.UserFriend

internal class FriendIdMatcher(private val friendId: String) : ((UserFriend) -> Boolean) {
    override fun invoke(p1: UserFriend): Boolean {
        return p1.id == friendId
    }
}
