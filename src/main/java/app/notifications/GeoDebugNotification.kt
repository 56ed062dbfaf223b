/*
 * Shows recent geo-service history as an inbox-style debug notification on the nearby channel.
 * Only the companion show() can create it, and it posts it at once using App.getAppContext(). Init
 * blocks until the history emits once, then lists up to seven entries.
 */
package app.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.R
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.push.PushGroup
import cz.zalvidor.interactors.db.DatabaseProvider
import cz.zalvidor.ui.activities.contents.debug.GeoServiceActivity
import org.koin.core.inject

/**
 * Factory class for Geopush debug notification
 */
class GeoDebugNotification private constructor(context: Context) : BaseNotification(context, PushGroup.NEARBY.toString()) {

    /**
     * A fixed id, so each new show() replaces the previous debug notification.
     */
    override val notificationId: Int
        get() = -2

    companion object {

        fun show() {
            GeoDebugNotification(App.getAppContext()).show()
        }

    }

    /**
     * Keep this above init: property initializers and init blocks run in textual order, and the
     * lazy delegate must exist when init first reads db.
     */
    private val db: DatabaseProvider by inject()

    init {
        val latestItems = db.debugDao().getGeoHistory()
        val style = NotificationCompat.InboxStyle()
        val items = latestItems.blockingFirst()

        // take first n items
        items.take(7)
                .forEach { style.addLine("${it.timestamp.formatDateTime()} ${it.message}") }

        // when clicked, open debug screen
        val pendingIntent = PendingIntent.getActivity(context, 0, Intent(context, GeoServiceActivity::class.java), 0)

        getBuilder().run {
            setStyle(style)
            setContentTitle("Geo service latest actions")
            setContentIntent(pendingIntent)
            setSmallIcon(R.drawable.ic_notification)
        }
    }

}
