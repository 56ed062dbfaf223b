/*
 * Shows a live list of geo history records and offers three buttons that drive the geo service and
 * a notification by hand. The history query is observed on the main thread and each emission goes
 * to the adapter's updateData, which renders every record as a time and message row. One button
 * starts GeoService for a random stored premise, and another sets the stored fence timestamp to 0
 * before asking GeoService to register. The third builds a ProductNearbyNotification from fixed
 * content on a background executor: it loads a map image, crops a centered icon from it and loads
 * a thumbnail before showing it.
 */
package cz.zalvidor.ui.activities.contents.debug

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.notifications.ProductNearbyNotification
import app.core.res.R
import app.ui.adapters.ABaseAdapter
import app.ui.adapters.base.BaseViewHolder
import app.util.BackgroundExecutor
import app.ui.image.ImageLoader
import cz.zalvidor.domain.db_room.entities.debug.GeoHistoryDB
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.services.geo.GeoPreferences
import cz.zalvidor.services.geo.GeoService
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.utils.wrappers.MoneyWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_debug_geo_history.*
import java.text.SimpleDateFormat
import java.util.Locale

class GeoServiceActivity : ABaseActivity() {

    override val contentLayoutResId: Int = R.layout.activity_debug_geo_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapter = GeoHistoryAdapter()

        this.rvGeoHistory.apply {
            this.adapter = adapter
        }

        // Emissions are moved to the main thread because updateData feeds views, which may only be
        // changed there.
        this.db.debugDao().getGeoHistory()
            .observeOn(AndroidSchedulers.mainThread())
            .bindSubscription(adapter::updateData, this::onError)

        this.btnDebugFireFence.setOnClickListener {
            this.fireFence()
        }

        this.btnRegisterFences.setOnClickListener {
            this.registerFences()
        }

        this.btnShowNotification.setOnClickListener {
            this.showNotification()
        }
    }

    // Starts the geo service for a randomly picked premise
    private fun fireFence() {
        // Math.random() is in [0, 1), so the truncated index stays below the size: with 5 premises
        // a roll of 0.87 gives 4.35 and picks index 4. The first destructured component is used as
        // the premise id.
        this.db.mapDao().getPremises()
            .observeOn(AndroidSchedulers.mainThread())
            .bindSubscription(
                { table ->
                    val (premiseId) = table[(Math.random() * table.size).toInt()]
                    GeoService.start(
                        this,
                        premiseId
                    )
                },
                this::onError
            )
    }

    private fun registerFences() {
        // The timestamp is reset before register runs, so register sees 0 instead of the
        // previously stored value.
        GeoPreferences(this).setGeoFencesTimestamp(0L)

        GeoService.register(this)
    }

    private fun showNotification() {
        // Both image loads below block, so the whole build runs on BackgroundExecutor instead of
        // the calling thread.
        BackgroundExecutor.execute {
            val mapBitmap = ImageLoader.fromUrl(
                "https://maps.example/staticmaps/387x193@2x/14/50.0000000x14.0000000.webp"
            ).imageUrlBlocking(this)

            // mapIcon stays null when the map failed to load, and the nullable bitmaps are passed
            // to the notification unchanged.
            val mapIcon = mapBitmap?.let {
                this.cropBitmap(it)
            }

            val contentBitmap = ImageLoader.fromImage(
                Image(
                    "https://images.example/images/t/--size--/57/33/5733239-a66298.jpg",
                    2000, 1000, 0, 0, 0, 0, "", false
                )
            ).thumbnailBlocking(this)

            ProductNearbyNotification(
                this,
                mapBitmap,
                mapIcon,
                contentBitmap,
                MoneyWrapper.parse("199"),
                1L,
                "All inclusive pobyt v Lesní Obci pro dva: Pokoje Krystal se saunou i vířivkou",
                1L,
                "Penzion Sosna",
                "Lesní Obec 12"
            ).show()
        }
    }

    // Cuts a centered square of the large notification icon size out of the bitmap
    private fun cropBitmap(bitmap: Bitmap): Bitmap {
        val iconSize = this.resources.getDimensionPixelSize(R.dimen.notification_large_icon_size)
        // createBitmap needs the square to fit inside the source, so both sides must be at least
        // iconSize. For a 600x300 bitmap and a 128 px icon, the origin is (236, 86) and the square
        // spans x 236–363, y 86–213.
        return Bitmap.createBitmap(
            bitmap,
            (bitmap.width - iconSize) / 2,
            (bitmap.height - iconSize) / 2,
            iconSize,
            iconSize
        )
    }

    class GeoHistoryViewHolder(
        itemView: View
    ) : BaseViewHolder<GeoHistoryDB>(itemView) {

        override fun bind(geoHistory: GeoHistoryDB, itemPosition: Int) {
            // A new formatter is built on each bind, and H gives the hour without a leading zero,
            // e.g. "9:05:07 • message".
            this.itemView.findViewById<TextView>(android.R.id.text1).text = "${SimpleDateFormat(
                "H:mm:ss",
                Locale.getDefault()
            ).format(geoHistory.timestamp.toDate())} • ${geoHistory.message}"
        }
    }

    class GeoHistoryAdapter : ABaseAdapter<GeoHistoryViewHolder, GeoHistoryDB>() {

        /**
         * This platform layout provides the android.R.id.text1 TextView that bind fills.
         */
        override val layoutId: Int = android.R.layout.simple_list_item_1

        override fun createViewHolder(view: View): GeoHistoryViewHolder =
            GeoHistoryViewHolder(
                view
            )

    }

}
