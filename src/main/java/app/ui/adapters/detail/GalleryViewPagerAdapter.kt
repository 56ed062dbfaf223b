/*
 * Pages through a list of images in a ViewPager, one zoomable GestureImageView per page. The count
 * stays zero until activated is set, so the pager shows nothing before then, and each change of
 * activated redraws every page. Each holder gets its zoom limits once when created, and binding
 * only loads the image for that position.
 */
package app.ui.adapters.detail

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.ui.image.ImageLoader
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter
import com.alexvasilkov.gestures.views.GestureImageView
import cz.zalvidor.domain.db_room.results.common.Image

class GalleryViewPagerAdapter(
    private val viewPager: ViewPager,
    private val images: List<Image>
) : RecyclePagerAdapter<GalleryViewPagerAdapter.Holder>() {

    // Pages are only shown while activated
    var activated: Boolean = false
        set(activated) = if (activated == field) Unit else {
            // Setting the same value again returns early, so no redraw happens.
            field = activated
            notifyDataSetChanged()
        }

    /**
     * For example, with 5 images the count is 0 before activation and 5 after it.
     */
    override fun getCount() = if (activated) images.size else 0

    override fun onCreateViewHolder(container: ViewGroup): Holder {
        val holder = Holder(container)

        val controller = holder.image.controller
        val settings = controller.settings
        // A double tap zooms to 2x, and zooming never goes past 3x.
        settings.setDoubleTapZoom(2.0f)
        settings.setMaxZoom(3.0f)
        // Ties the image's gesture controller to this pager's scrolling.
        holder.image.controller.enableScrollInViewPager(viewPager)

        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        ImageLoader.fromImage(images[position]).galleryInto(holder.image, false)
    }

    class Holder(container: View) : RecyclePagerAdapter.ViewHolder(GestureImageView(container.getContext())) {

        val image: GestureImageView = (itemView as GestureImageView)
    }
}
