/*
 * Predicate accepting any UserFriend whose id equals the target's id; other fields are not
 * compared.
 */
package cz.zalvidor.ui.view_models.contents.user

import cz.zalvidor.domain.db_room.results.user.UserFriend

internal class FriendMatcher(private val target: UserFriend) : ((UserFriend) -> Boolean) {
    override fun invoke(p1: UserFriend): Boolean {
        return p1.id == target.id
    }
}
