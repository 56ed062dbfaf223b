/*
 * Shows the images passed in the intent in a view pager, one page per image. `start` copies the
 * list into an `ArrayList` extra, and `onCreate` reads it back from that extra before building the
 * adapter.
 */
package cz.zalvidor.ui.activities.contents.detail

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.adapters.detail.GalleryViewPagerAdapter
import cz.zalvidor.core.R
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.ui.activities.ABaseActivity
import cz.zalvidor.utils.ui.IntentLauncher
import kotlinx.android.synthetic.main.activity_gallery.*

/**
 * A product's images (from the description's footer), one zoomable page each.
 */
class GalleryActivity : ABaseActivity() {

    override val contentLayoutResId: Int = R.layout.activity_gallery

    override fun shouldShowHomeButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireExtras(ARG_IMAGES)

        // A missing extra becomes an empty list, so the adapter is built with no pages rather than
        // with null.
        val images = intent.getParcelableArrayListExtra<Image>(ARG_IMAGES).orEmpty()
        viewPagerGallery.adapter = GalleryViewPagerAdapter(viewPagerGallery, images).apply { activated = true }
    }

    companion object {
        const val ARG_IMAGES = "arg_images"

        fun start(context: Context, images: List<Image>) {
            // The list is copied into a new `ArrayList` because the reading side uses
            // `getParcelableArrayListExtra`, which returns an `ArrayList`.
            IntentLauncher.startActivity(context, GalleryActivity::class.java, bundleOf(ARG_IMAGES to ArrayList(images)))
        }
    }
}
