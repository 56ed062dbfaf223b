/*
 * Builds a nearby-product notification. The product name is the title, the premise address or name
 * is the text, and a product image becomes the large icon. With a map preview, a custom
 * RemoteViews layout replaces the standard content with the map, texts, price, thumbnail and
 * buttons. Every tap sends a one-shot broadcast to NotificationActionReceiver; the save and show
 * actions carry the product and notification ids.
 */
package app.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.R
import cz.zalvidor.domain.enums.push.PushGroup
import cz.zalvidor.services.NotificationActionReceiver
import cz.zalvidor.utils.wrappers.MoneyWrapper

class ProductNearbyNotification(
        context: Context,
        mapPreview: Bitmap?,
        productImage: Bitmap?,
        premiseImage: Bitmap?,
        price: MoneyWrapper?,
        private val productId: Long,
        private val productName: String,
        private val premiseId: Long,
        private val premiseName: String,
        private val premiseAddress: String) : BaseNotification(context, PushGroup.NEARBY.toString()) {

    /**
     * productId is truncated to Int; for example, a premise name hashing to 2 with product 7 gives
     * 31 * 2 + 7 = 69, so one product at one premise keeps one notification.
     */
    override val notificationId: Int
        get() = 31 * premiseName.hashCode() + productId.toInt()

    init {
        val title = getContext().getString(R.string.notification_nearby_title)
        // The address wins whenever it is non-empty; otherwise the premise name is used.
        val text = if (premiseAddress.isNotEmpty()) premiseAddress else (if (premiseName.isNotEmpty()) premiseName else "")

        getBuilder().run {
            setAutoCancel(true)
            setTicker("$title • $productName")
            setColor(Color.WHITE)
            setSmallIcon(R.drawable.ic_notification)
            setContentIntent(createShowProductIntent())
            setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            setContentTitle(productName)
            setContentText(text)

            // The custom layout is used only with a map preview; price becomes a Spannable here
            // and may be null.
            mapPreview?.let { setCustomContentView(buildRemoteViews(it, premiseImage, price?.toSpannable())) }
            productImage?.let { setLargeIcon(it) }
        }
    }

    private fun buildRemoteViews(mapPreview: Bitmap?, premiseImage: Bitmap?, price: Spannable?): RemoteViews {
        return RemoteViews(
                getContext().packageName,
                R.layout.widget_notification_geopush).apply {

            setImageViewBitmap(R.id.imgMap, mapPreview)
            setTextOrHide(R.id.txtProductName, productName)
            setTextOrHide(R.id.txtPremiseName, premiseName)
            setTextOrHide(R.id.txtPremiseAddress, premiseAddress)
            setTextOrHide(R.id.txtPrice, price)

            // setup click listeners
            setOnClickPendingIntent(R.id.btnSaveProduct, createSaveProductIntent())
            // This same show-product broadcast also serves as the notification's content intent.
            setOnClickPendingIntent(R.id.btnShowProduct, createShowProductIntent())
            setOnClickPendingIntent(R.id.btnOpenStreetMapCopyright, createOpenStreetMapCopyrightIntent())

            // setup image thumbnail
            premiseImage?.let {
                setImageViewBitmap(R.id.imgThumbnail, it)
                setViewVisibility(R.id.imgThumbnail, View.VISIBLE)

            } ?: setViewVisibility(R.id.imgThumbnail, View.GONE)
        }
    }


    private fun createSaveProductIntent(): PendingIntent {
        val intent = Intent(getContext(), NotificationActionReceiver::class.java).apply {
            action = "action_save_product"
            putExtra("arg_product_id", productId)
            putExtra("arg_notification_id", notificationId)
        }

        // All three intents share notificationId as request code but differ by action, and
        // PendingIntent matching compares actions while ignoring extras, so they stay distinct;
        // FLAG_ONE_SHOT lets each fire once.
        return PendingIntent.getBroadcast(
                getContext(),
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT)
    }

    private fun createOpenStreetMapCopyrightIntent(): PendingIntent {
        val intent = Intent(getContext(), NotificationActionReceiver::class.java).apply {
            action = "action_show_openstreetmap_copyright"
        }

        return PendingIntent.getBroadcast(
                getContext(),
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT)
    }

    private fun createShowProductIntent(): PendingIntent {
        val intent = Intent(getContext(), NotificationActionReceiver::class.java).apply {
            action = "action_show_product"
            putExtra("arg_product_id", productId)
            putExtra("arg_analytics_from_premise_id", premiseId)
            putExtra("arg_analytics_from_premise_name", premiseName)
            putExtra("arg_notification_id", notificationId)
        }

        return PendingIntent.getBroadcast(
                getContext(),
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT)
    }

    /**
     * Only empty text hides the view; null does not count as empty, so a missing price leaves its
     * view visible while its text is set to null.
     */
    private fun RemoteViews.setTextOrHide(id: Int, text: CharSequence?) {
        if (text?.isEmpty() == true)
            setViewVisibility(id, View.GONE)
        else
            setViewVisibility(id, View.VISIBLE)

        setTextViewText(id, text)
    }
}
