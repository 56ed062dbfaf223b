package cz.zalvidor.domain.network.responses.user.dashboard

import cz.zalvidor.domain.db_room.entities.user.BadgeDB

/**
 * A count shown on a dashboard [block]; [type] is the key of a BadgeType.
 */
data class BadgeDataItem(
    private val block: String,
    private val type: String,
    private val count: Int
) {

    /**
     * All three fields are required, so they are stored without defaults.
     */
    fun createBadgeDb() = BadgeDB(block, type, count)
}
