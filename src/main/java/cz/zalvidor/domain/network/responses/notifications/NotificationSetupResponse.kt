/*
 * Response with the notification master switch, on/off switches for each group keyed by API
 * strings, and the nearby categories the user can toggle; notificationGroupsEnum turns those keys
 * into NotificationGroup values.
 */
package cz.zalvidor.domain.network.responses.notifications

import cz.zalvidor.domain.enums.other.NotificationGroup
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse
import cz.zalvidor.domain.network.responses.base.ABaseResponse
import cz.zalvidor.domain.network.responses.common_data_items.CategoryConfigurationDataItem
import cz.zalvidor.utils.debug.logError

class NotificationSetupResponse(responseType: String, data: Data) : ABaseResponse<NotificationSetupResponse.Data>(responseType) {

    init {
        this.data = data
    }

    class Data(
        val notificationsEnabled: Boolean,
        private val notificationGroups: Map<String, Boolean>,
        val nearbyCategories: List<CategoryConfigurationDataItem>
    ) : ABaseDataResponse() {

        /**
         * The map is rebuilt on each access. A key that matches no NotificationGroup key is logged
         * and dropped rather than failing, e.g. two entries, one of them unknown, give a map with
         * one entry.
         */
        val notificationGroupsEnum: Map<NotificationGroup, Boolean>
            get() = notificationGroups.mapNotNull { (key, enabled) ->
                NotificationGroup.values().firstOrNull { it.key == key }?.let { it to enabled }
                    ?: run {
                        logError(key, "enum creation error for $key")
                        null
                    }
            }.toMap()
    }
}
