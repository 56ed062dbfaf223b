package cz.zalvidor.services

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.resources.AppStrings as StringIds
import com.facebook.FacebookSdk
import cz.zalvidor.app.App
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.analytics_events.other.SourceScreen
import cz.zalvidor.domain.network.responses.BlankResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.interactors.IAnalyticsInteractor
import cz.zalvidor.interactors.IApiInteractor
import cz.zalvidor.ui.activities.contents.detail.DetailProductActivity
import cz.zalvidor.utils.debug.log
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.ui.IntentLauncher
import cz.zalvidor.utils.ui.MessageUtils
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Koin resolves api and analytics lazily, on the first access from an action handler.
 */
class NotificationActionReceiver : BroadcastReceiver(), KoinComponent {
    val api: IApiInteractor by inject()
    val analytics: IAnalyticsInteractor by inject()

    /**
     * showProduct reuses these action and extra names on the intent it sends to
     * DetailProductActivity.
     */
    companion object {
        const val ACTION_SHOW_PRODUCT = "action_show_product"
        const val ACTION_SAVE_PRODUCT = "action_save_product"
        const val ACTION_SHOW_OPENSTREETMAP_COPYRIGHT = "action_show_openstreetmap_copyright"
        const val ARG_PRODUCT_ID = "arg_product_id"
        const val ARG_ANALYTICS_FROM_PREMISE_ID = "arg_analytics_from_premise_id"
        const val ARG_ANALYTICS_FROM_PREMISE_NAME = "arg_analytics_from_premise_name"
        const val ARG_ANALYTICS_FROM_SCREEN = "arg_analytics_from_screen"
        const val ARG_NOTIFICATION_ID = "arg_notification_id"
    }

    @SuppressLint("CheckResult")
    private fun saveProduct(bundle: Bundle?) {
        // getLong returns 0 for an absent key, and a null bundle also falls back to 0.
        val productId = bundle?.getLong(ARG_PRODUCT_ID) ?: 0L
        // blockingFirst waits for the first response. An unsuccessful response throws
        // ResponseException from handleSaveProductResponse and lands in this catch along with
        // transport errors, which leaves saved false.
        val saved = try {
            api.saveProduct(productId)
                    .map(this::handleSaveProductResponse)
                    .blockingFirst()
        } catch (e: Exception) {
            logError("error save product", e)
            false
        }
        // Tracking and cancelling run whether or not the save worked; only the confirmation
        // message depends on saved.
        analytics.trackButtonAction(ButtonActions.GEOPUSH_NOTIFICATION_SAVE_PRODUCT)
        cancelNotification(bundle)
        if (saved) {
            val string = App.getString(StringIds.favourite_from_notification)
            MessageUtils.showMessage(App.getAppContext(), null, string)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_SHOW_PRODUCT -> showProduct(context, intent.extras)
            // the shop's answer is awaited off the main thread
            ACTION_SAVE_PRODUCT -> goAsync().let { result -> Thread { saveProduct(intent.extras); result.finish() }.start() }
            ACTION_SHOW_OPENSTREETMAP_COPYRIGHT -> showOpenStreetMapCopyright(context)
            else -> log("unknown action " + intent.action)
        }
    }

    private fun showProduct(context: Context, bundle: Bundle?) {
        val productId = bundle?.getLong(ARG_PRODUCT_ID) ?: 0L
        val premiseId = bundle?.getLong(ARG_ANALYTICS_FROM_PREMISE_ID) ?: 0L
        val premiseName = bundle?.getString(ARG_ANALYTICS_FROM_PREMISE_NAME) ?: ""
        val intent = Intent(context, DetailProductActivity::class.java).apply {
            action = ACTION_SHOW_PRODUCT
            putExtra(ARG_PRODUCT_ID, productId)
            putExtra(ARG_ANALYTICS_FROM_PREMISE_ID, premiseId)
            putExtra(ARG_ANALYTICS_FROM_PREMISE_NAME, premiseName)
            putExtra(ARG_ANALYTICS_FROM_SCREEN, SourceScreen.GEOPUSH_NOTIFICATION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        // Closing system dialogs collapses the notification shade, so the opened detail screen is
        // visible.
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        analytics.trackButtonAction(ButtonActions.GEOPUSH_NOTIFICATION_SHOW_PRODUCT)
        cancelNotification(bundle)
    }

    private fun handleSaveProductResponse(wrapper: ResponseWrapper<BlankResponse>): Boolean {
        // Throwing here lets saveProduct's single catch handle an unsuccessful response the same
        // way as a network failure.
        if (!wrapper.isSuccessful) throw ResponseException(wrapper)
        return true
    }

    private fun cancelNotification(bundle: Bundle?) {
        // A missing id gives 0, and 0 is then passed to cancel.
        val notificationId = bundle?.getInt(ARG_NOTIFICATION_ID) ?: 0
        // saveProduct passes only the bundle, so the context comes from FacebookSdk instead of the
        // receiver's context.
        val context = FacebookSdk.getApplicationContext()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(notificationId)
    }

    private fun showOpenStreetMapCopyright(context: Context) {
        val url = context.getString(StringIds.openstreetmap_copyright_url)
        // Unlike the product actions, this path neither tracks analytics nor cancels a
        // notification.
        IntentLauncher.startWebIntent(context, url, true)
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }
}
