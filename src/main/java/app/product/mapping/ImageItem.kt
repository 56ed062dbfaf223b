/*
 * Shows one product image, loading a width-based URL built from the Image through Glide with a
 * cross-fade.
 */
package app.product.mapping

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.db_room.results.common.Image
import app.image.loaders.WidthUrlLoader
import app.res.R
import cz.zalvidor.utils.image.models.WidthImageModel

/**
 * The id comes from the Image's hashCode, so equal images get the same id across list updates.
 */
data class ImageItem(private val data: Image) : Item(data.hashCode().toLong()) {
    override fun getLayout(): Int {
        return R.layout.item_product_image
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.apply {
            val itemView = this.itemView
            // The layout's root view must be an ImageView for the cast below; when buildUrl
            // returns null, nothing is loaded.
            WidthUrlLoader.buildUrl(itemView.context, WidthImageModel(data))?.let {
                Glide.with(holder.itemView.context).load(it)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(itemView as ImageView)
            }
        }
    }
}
