/*
 * Holds one NotificationCompat builder per instance; subclasses configure it, and show() builds it
 * and posts it under their notificationId, so repeated posts with one id replace each other.
 */
package app.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import cz.zalvidor.utils.debug.logWarning
import org.koin.core.KoinComponent

abstract class BaseNotification(private val context: Context, channelId: String) : KoinComponent {

    private val builder = NotificationCompat.Builder(context, channelId)

    abstract val notificationId: Int

    fun getBuilder(): NotificationCompat.Builder {
        return builder
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Tries to show notification with [NotificationCompat.Builder] build
     */
    fun show() {
        // Only a missing NotificationManager reaches the warning, since notify returns Unit and
        // never null.
        ContextCompat.getSystemService(context, NotificationManager::class.java)?.notify(notificationId, getBuilder().build())
                ?: logWarning("Notification manager is null, cannot notify")
    }
}
