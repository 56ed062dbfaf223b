package cz.zalvidor.domain.db_room.results.user

import cz.zalvidor.domain.enums.user.badge.BadgeBlock
import cz.zalvidor.domain.enums.user.badge.BadgeType

/**
 * A count shown on the dashboard (`user_badges`): the [block] it belongs to, its [type] (urgent or info) and how
 * many items wait there.
 */
data class Badge(
    val block: String,
    val type: String,
    val count: Int
) {

    /**
     * A block the app does not know gives UNKNOWN, never null.
     */
    val blockEnum: BadgeBlock
        get() = BadgeBlock.values().firstOrNull { it.key == block } ?: BadgeBlock.UNKNOWN

    /**
     * A type the app does not know gives UNKNOWN, never null.
     */
    val typeEnum: BadgeType
        get() = BadgeType.values().firstOrNull { it.key == type } ?: BadgeType.UNKNOWN
}
