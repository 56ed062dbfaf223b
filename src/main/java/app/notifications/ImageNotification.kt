/*
 * Posts one titled bitmap as a big-picture notification that opens the given action when tapped.
 */
package app.notifications

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import app.R

class ImageNotification(
        context: Context,
        channelId: String,
        title: String,
        private val bitmap: Bitmap,
        action: PendingIntent
) : BaseNotification(context, channelId) {

    /**
     * Stored once at construction, so the same bitmap and title give the same id and a re-post
     * replaces the notification instead of duplicating it.
     */
    override val notificationId: Int = bitmap.hashCode() * 31 + title.hashCode()

    init {
        val style = NotificationCompat.BigPictureStyle().bigPicture(bitmap)

        getBuilder().run {
            setContentTitle(title)
            setSmallIcon(R.drawable.ic_notification)
            setStyle(style)
            setContentIntent(action)
        }
    }

}
