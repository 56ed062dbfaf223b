/*
 * Shows the first image of the list full-width at its aspect ratio, with a thumbnail loaded first
 * and a width-based URL then cross-faded in through Glide. A gallery button is labelled with the
 * image count, tracks an analytics event and opens the gallery with the whole list. Equality and
 * hash code come from the images in order, so two footers with the same images compare equal.
 */
package app.groupie.description

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import cz.zalvidor.core.R
import cz.zalvidor.domain.analytics_events.actions.ButtonActions
import cz.zalvidor.domain.db_room.results.common.Image
import cz.zalvidor.ui.activities.contents.detail.GalleryActivity
import app.ui.groupie.base.ABaseGroupieItem
import app.ui.image.ImageLoader
import app.image.loaders.WidthUrlLoader
import cz.zalvidor.utils.image.models.WidthImageModel

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import kotlinx.android.synthetic.main.item_detail_description_bottom_view.*

class FooterItem(val images: List<Image>) : ABaseGroupieItem(0L) {

    // Sizes are compared first because zip stops at the shorter list and would otherwise call a
    // list equal to its own prefix.
    override fun equals(other: Any?): Boolean =
        if (other is FooterItem && images.size == other.images.size) {
            images.zip(other.images).all { (i1, i2) -> i1 == i2 }
        } else { false }

    override fun hashCode(): Int {
        var result = 0
        for (image in images) result = 31 * result + image.hashCode()
        return result
    }

    override fun getLayout(): Int = R.layout.item_detail_description_bottom_view

    override fun bind(holder: GroupieViewHolder, position: Int) {
        val context = holder.itemView.context
        // first() throws on an empty list, so this item needs at least one image.
        val firstImage = images.first()

        val imageWidth = context.resources.displayMetrics.widthPixels
        holder.img_main_image.layoutParams.width = imageWidth
        // Height follows the image ratio; for example, a 1080 px wide screen and a ratio of 1.5
        // give 720 px.
        holder.img_main_image.layoutParams.height = (imageWidth / firstImage.ratio).toInt()

        ImageLoader.fromImage(firstImage).thumbnailInto(holder.img_main_image)

        val mainImageUrl = WidthUrlLoader.buildUrl(context, WidthImageModel(firstImage))
        Glide.with(context).load(mainImageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(holder.img_main_image)

        holder.btn_gallery.text = context.getString(R.string.detail_description_gallery, images.size)

        holder.btn_gallery.setOnClickListener {
            analytics.track(ButtonActions.DEAL_DETAIL_SHOW_GALLERY_BOTTOM)
            GalleryActivity.start(context, images)
        }
    }
}
