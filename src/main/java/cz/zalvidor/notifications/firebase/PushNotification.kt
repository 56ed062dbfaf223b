/*
 * Turns a parcelable push payload into a notification. The constructor sets the title, optional
 * subtext and body, attaches the payload to the content intent and to each button intent, and may
 * fetch a banner image. The image fetch blocks, so an instance with a non-empty imageUrl must be
 * built off the UI thread. The data property exposes the same payload to analytics.
 */
package cz.zalvidor.notifications.firebase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.core.app.NotificationCompat
import app.notifications.BaseNotification
import app.res.Drawables
import app.ui.image.ImageLoader
import app.image.loaders.WidthUrlLoader
import cz.zalvidor.domain.analytics_events.notifications.RemotePushEvent
import cz.zalvidor.domain.enums.push.PushGroup
import cz.zalvidor.domain.enums.push.PushType

import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

class PushNotification(
    context: Context,
    val notificationData: Data,
    contentIntent: Intent,
    actions: List<ActionData> = emptyList()
) : BaseNotification(context, notificationData.pushGroup.toString()) {

    /**
     * The Long id narrowed with toInt, which keeps its low 32 bits; it also serves as the request
     * code of every PendingIntent built here.
     */
    override val notificationId: Int = notificationData.id.toInt()

    // what the analytics read of this push (RemotePushEvent); the payload is the voucher hash or the product id
    val data: RemotePushEvent.Data = object : RemotePushEvent.Data {
        override val id get() = notificationData.id
        override val title get() = notificationData.title
        override val body get() = notificationData.body
        override val type get() = notificationData.pushType
        override val imageUrl get() = notificationData.imageUrl
        // Null when extra is null, otherwise its toString, read anew on each access like the other
        // getters.
        override val payload get() = notificationData.extra?.toString()
    }

    init {
        getBuilder()
            .setAutoCancel(true)
            .setSmallIcon(Drawables.ic_notification)
            .setContentTitle(notificationData.title)
            .let {
                // Subtext defaults to empty, and the secondary Data constructor never sets it, so
                // such pushes show no content text.
                if (notificationData.subtext.isNotEmpty()) {
                    it.setContentText(notificationData.subtext)
                } else {
                    it
                }
            }
            .let {
                // An empty body, which the secondary constructor always gives, leaves the builder
                // without a style.
                if (notificationData.body.isNotEmpty()) {
                    it.setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(notificationData.body)
                    )
                } else {
                    it
                }
            }

        // Put before getActivity so the PendingIntent carries the payload; Data being Parcelable
        // lets it travel as an extra.
        contentIntent.putExtra("ARG_PUSH_NOTIFICATION", notificationData)

        getBuilder().setContentIntent(
            PendingIntent.getActivity(
                context,
                notificationId,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // When the image loads, BigPictureStyle replaces any BigTextStyle set above; if loading
        // yields null, the text style stays.
        if (notificationData.imageUrl.isNotEmpty()) {
            loadImage(notificationData.imageUrl)
        }

        addButtonActions(actions)
    }

    /**
     * This method is blocking (needs a non-ui thread).
     */
    private fun loadImage(placeholderUrl: String) {
        ImageLoader.fromUrl(WidthUrlLoader.buildUrl(getContext(), placeholderUrl))
            .imageUrlBlocking(getContext())?.let {
                getBuilder().setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(it)
                )
            }
    }

    private fun addButtonActions(actions: List<ActionData>) {
        // Each action intent also gets the payload and shares notificationId as request code with
        // the content intent, so intents differing only in extras map to one PendingIntent whose
        // extras FLAG_UPDATE_CURRENT rewrites.
        actions.map { actionData ->
            actionData.intent.putExtra("ARG_PUSH_NOTIFICATION", notificationData)
            getBuilder().addAction(
                0, getContext().getString(actionData.stringRes),
                PendingIntent.getActivity(
                    getContext(),
                    notificationId,
                    actionData.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
    }

    @Parcelize
    data class Data(
        val id: Long,
        val pushType: PushType,
        val pushGroup: PushGroup,
        val title: String,
        val body: String,
        val imageUrl: String,
        val subtext: String = "",
        val extra: @RawValue Any? = null
    ) : Parcelable {

        // as PushNotificationFactory reads the push: its text is the title, the banner the image
        constructor(id: Long, pushType: PushType, pushGroup: PushGroup, text: String, bannerUrl: String, bannerPlaceId: String) :
            this(id, pushType, pushGroup, title = text, body = "", imageUrl = bannerUrl)
    }

    data class ActionData(
        val stringRes: Int,
        val intent: Intent,
        val requestCode: Int = 0
    )

    companion object {
    }
}
