/*
 * Drives a download notification tied to a Service. Construction posts an indeterminate bar
 * through startForeground, and showProgress re-posts a determinate bar the same way. showFinished
 * and showFailed remove the bar, turn on auto-cancel and post through show(). Every call shares
 * one builder and one id, so each post replaces the last.
 */
package app.notifications

import android.app.PendingIntent
import android.app.Service
import app.R

class FileDownloadNotification(private val service: Service, private val title: String, private val filename: String) : BaseNotification(service, NotificationChannels.FILE_DOWNLOAD_CHANNEL) {

    /**
     * Computed on every read from title and filename; for example, hash codes 2 and 5 give 31 * 2
     * + 5 = 67.
     */
    override val notificationId: Int
        get() = 31 * title.hashCode() + filename.hashCode()

    init {
        getBuilder().run {
            setSmallIcon(R.drawable.ic_notification)
            setOngoing(true)
            setContentTitle(title)
            setContentText(filename)
            setProgress(100, 0, true)
        }

        service.startForeground(notificationId, getBuilder().build())
    }

    fun showProgress(progress: Int) {
        getBuilder().run {
            setOngoing(false)
            setContentTitle(title)
            setContentText(filename)
            // The maximum is 100, so the progress argument is a percentage in 0..100.
            setProgress(100, progress, false)
        }

        service.startForeground(notificationId, getBuilder().build())
    }

    fun updateProgress(progress: Int) = showProgress(progress)

    fun showFinished(pendingIntent: PendingIntent) {
        getBuilder().run {
            setContentTitle(getContext().getString(R.string.file_download_finished))
            setContentText(filename)
            setOngoing(false)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setProgress(0, 0, false)
        }

        show()
    }

    /**
     * The filename parameter shadows the property, so the title uses the argument while the id
     * still comes from the constructor's filename.
     */
    fun showFailed(message: String, filename: String, retry: PendingIntent?) {
        getBuilder().run {
            setContentTitle(getContext().getString(R.string.file_download_failed, filename))
            setContentText(message)
            setOngoing(false)
            setAutoCancel(true)
            setProgress(0, 0, false)
        }

        retry?.let {
            getBuilder().addAction(0, getContext().getString(R.string.file_download_failed_notification_retry_button), it)
        }

        show()
    }
}
