/*
 * Builds a promo-group notification that shows only a title. Tapping it opens the dashboard
 * activity with that title as an extra, and the companion cancels it by its fixed id.
 */
package cz.zalvidor.notifications.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import app.notifications.BaseNotification
import app.res.Drawables
import cz.zalvidor.domain.enums.push.PushGroup
import cz.zalvidor.utils.ui.ModuleDependencies

class ChurnPredictionValvaTroNotification(
    context: Context,
    title: String
) : BaseNotification(context, PushGroup.PROMO.toString()) {

    companion object {
        fun cancelNotification(context: Context) {
            // Uses -1, the same fixed id as notificationId, so it removes the instance of this
            // notification currently shown.
            ContextCompat.getSystemService(context, NotificationManager::class.java)?.cancel(-1)
        }
    }

    override val notificationId: Int = -1

    init {
        getBuilder()
            .setAutoCancel(true)
            .setSmallIcon(Drawables.ic_notification)
            .setContentTitle(title)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and overwrites this
        // extra with the newest title.
        getBuilder().setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, ModuleDependencies.ActivityClasses.dashboardActivity).apply {
                    putExtra("ARG_CHURN_PREDICTION_NOTIFICATION_TITLE", title)
                }, PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }
}
