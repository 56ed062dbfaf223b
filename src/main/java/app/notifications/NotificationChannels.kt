/*
 * Declares the app's notification channels and registers any that are missing. ensureChannels
 * turns each ChannelData into a NotificationChannel, resolving string resources with the passed
 * context, and submits them in one batch. It must run before notifications are posted to these
 * ids, which the notification classes reuse through FILE_DOWNLOAD_CHANNEL and PushGroup names.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.R
import cz.zalvidor.domain.enums.push.PushGroup

object NotificationChannels {

    const val FILE_DOWNLOAD_CHANNEL = "file-download-channel-id"

    private val defaultVibrationPattern = longArrayOf(0)
    /**
     * Channel ids must match the ones passed to BaseNotification; only the download entry raises
     * importance, and no entry enables vibration.
     */
    private val channels = listOf(
            ChannelData(
                    FILE_DOWNLOAD_CHANNEL,
                    R.string.notification_channel_file_download_name,
                    R.string.notification_channel_file_download_description,
                    importance = NotificationManagerCompat.IMPORTANCE_HIGH),
            ChannelData(PushGroup.NEARBY.toString(), R.string.notification_setup_around, R.string.notification_channel_geopush_description),
            ChannelData(PushGroup.SYSTEM.toString(), R.string.notification_setup_system, R.string.notification_setup_system_note),
            ChannelData(PushGroup.PROMO.toString(), R.string.notification_setup_promo, R.string.notification_setup_promo_note),
            ChannelData(PushGroup.FAVOURITE.toString(), R.string.notification_setup_favourite, R.string.notification_setup_favourite_note)
    )

    private fun createChannel(context: Context, channelData: ChannelData): NotificationChannel {
        val name = context.getString(channelData.name)
        return NotificationChannel(channelData.id, name, channelData.importance).apply {
            description = context.getString(channelData.descriptionRes)

            // The pattern is overwritten only when vibration is disabled, which holds for every
            // entry listed above.
            enableVibration(channelData.vibrationEnabled)
            if (!channelData.vibrationEnabled)
                vibrationPattern = defaultVibrationPattern
        }
    }

    /**
     * Tries to initialize all channels described in NotificationChannels
     */
    fun ensureChannels(appContext: Context) {
        // setup notification channels
        ContextCompat.getSystemService(appContext, NotificationManager::class.java)?.let { nm ->
            channels
                    // only create non-existing channels
                    .filter { nm.getNotificationChannel(it.id) == null }
                    .map { createChannel(appContext, it) }
                    .run { nm.createNotificationChannels(this) }
        }
    }

    /**
     * Importance defaults to IMPORTANCE_DEFAULT and vibration to off.
     */
    class ChannelData(
            val id: String,
            @StringRes val name: Int,
            @StringRes val descriptionRes: Int,
            val importance: Int = NotificationManagerCompat.IMPORTANCE_DEFAULT,
            val vibrationEnabled: Boolean = false)
}
