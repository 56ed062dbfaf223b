/*
 * Fetches the notification setup from the API for signed-in users, then uses it to queue geofence
 * registration or unregistration and to save the notification flags and nearby categories locally.
 * doWork runs download, geofence and store in that order, so both the geofence choice and the
 * stored preferences come from the same response.
 */
package cz.zalvidor.services.workers

import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.enums.other.NotificationGroup
import cz.zalvidor.domain.network.responses.notifications.NotificationSetupResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.services.geo.GeoService
import cz.zalvidor.services.workers.base.ABaseWorker
import cz.zalvidor.utils.date_time.TimerSet

class NotificationsSetupWorker(timerSet: TimerSet) : ABaseWorker(timerSet) {
    override val name = "notifications_setup"

    override fun doWork() {
        // Anonymous users get no request, no geofence change and nothing stored.
        if (userPreferences.getUserInfo().isAnonymous) {
            return
        }

        val data = downloadSetupData()
        setGeofence(data)
        storeSetupData(data)
    }

    private fun downloadSetupData(): NotificationSetupResponse.Data {
        // blockingFirst makes the call synchronous on the worker's thread, and the response is
        // parsed inside map before the data is returned.
        return api.notificationSetup
                .map { this.parseResponse(it) }
                .blockingFirst()
    }

    private fun setGeofence(data: NotificationSetupResponse.Data) {
        val notificationEnabled = data.notificationsEnabled
        val nearbyNotificationEnabled = data.notificationGroupsEnum[NotificationGroup.NEARBY]
        // A missing NEARBY entry counts as false, so fences are registered only when both flags
        // are true; for example, enabled true with NEARBY absent unregisters them.
        if (notificationEnabled && (nearbyNotificationEnabled ?: false)) {
            GeoService.enqueueRegisterFences(App.getAppContext())
        } else {
            GeoService.enqueueUnregisterFences(App.getAppContext())
        }
    }

    private fun storeSetupData(data: NotificationSetupResponse.Data) {
        userPreferences.setNotificationsEnabled(data.notificationsEnabled)
        userPreferences.setNotificationGroupsEnum(data.notificationGroupsEnum)
        // The nearby categories from the response replace the stored configuration of the
        // NOTIFICATIONS category type.
        db.getCategoryDao().replaceCategoryConfiguration(CategoryTypeDb.NOTIFICATIONS, data.nearbyCategories)
    }

    private fun parseResponse(response: ResponseWrapper<NotificationSetupResponse>): NotificationSetupResponse.Data {
        if (!response.isSuccessful) {
            onErrorResponse(response)
        }
        return response.body.data
    }
}
