/*
 * Request body of the notification settings. Gson skips the transient enum-keyed map and instead
 * serializes the same entries under notificationGroups, keyed by each group's key string.
 */
package cz.zalvidor.domain.network.requests.notifications

import com.google.gson.annotations.SerializedName
import cz.zalvidor.domain.enums.other.NotificationGroup

class NotificationsSetupRequest(
    val notificationsEnabled: Boolean,
    @Transient val notificationGroups: Map<NotificationGroup, Boolean>,
    val nearbyCategories: List<Long>
) {
    // the groups as the API names them
    @SerializedName("notificationGroups")
    private val notificationGroupsApi: Map<String, Boolean> = notificationGroups.mapKeys { it.key.key }
}
