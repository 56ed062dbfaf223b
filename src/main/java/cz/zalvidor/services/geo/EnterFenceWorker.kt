package cz.zalvidor.services.geo

import android.content.Context
import app.notifications.ProductNearbyNotification
import app.ui.image.ImageLoader
import cz.zalvidor.exceptions.FenceWorkerException
import cz.zalvidor.exceptions.FenceWorkerException.InterruptedReason.NO_PREMISES_AVAILABLE
import cz.zalvidor.interactors.db.DatabaseProvider
import org.koin.core.KoinComponent
import org.koin.core.inject

// after a shown notification the fences rest this long (seconds), so that the user is not notified at every step
private const val RETRY_AFTER_NOTIFICATION_S = 4 * 60 * 60L

/**
 * The device entered the fence of the premise: shows the nearby notification of a deal offered there.
 */
class EnterFenceWorker(private val context: Context, private val premiseId: Long) : KoinComponent {
    private val db: DatabaseProvider by inject()

    // the notification was shown
    var isSuccess = false
        private set

    @Throws(FenceWorkerException::class)
    fun execute() {
        // execute blocks on the database and on image loads, so it has to run off the main thread.
        val premise = db.mapDao().getPremise(premiseId) ?: throw FenceWorkerException(NO_PREMISES_AVAILABLE)
        // The first entry for this premise in the DAO's distance-sorted list. No entry fails with
        // the same reason as a missing premise.
        val product = db.mapDao().getSortedProductsByDistance().blockingFirst()
                .firstOrNull { it.premise.id == premiseId }?.product
                ?: throw FenceWorkerException(NO_PREMISES_AVAILABLE)

        // An empty map URL means the notification has no map preview.
        val mapPreview = if (premise.mapUrl.isNotEmpty()) ImageLoader.fromUrl(premise.mapUrl).imageUrlBlocking(context) else null
        val productImage = ImageLoader.fromImage(product.mainImage).thumbnailBlocking(context)

        ProductNearbyNotification(
                context,
                mapPreview,
                productImage,
                null,
                product.mainVariantPrice,
                product.id,
                product.name,
                premise.id,
                premise.name,
                premise.address
        ).show()
        // Set only after show() returns. Any earlier throw leaves it false, so retryAfter returns
        // null.
        isSuccess = true
    }

    /** Seconds until the fences are to be registered again, null to keep them. */
    fun retryAfter(): Long? = if (isSuccess) RETRY_AFTER_NOTIFICATION_S else null
}
