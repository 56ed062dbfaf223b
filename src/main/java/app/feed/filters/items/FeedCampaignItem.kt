/*
 * Renders a campaign as a feed card, with the item id taken from data.id. Equality uses only data
 * and imageWidth, so list diffing rebinds the card when either one changes. The image view is
 * sized once, when the view holder is created. Bind sets colors, texts, the product count, the
 * optional image and the click callback.
 */
package app.feed.filters.items

import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.domain.network.responses.product.feed.feed_items.FeedCampaignDataItem
import cz.zalvidor.extensions.getColor
import cz.zalvidor.extensions.updateImageViewForFeed
import cz.zalvidor.utils.ui.ColorShade
import app.ui.image.ImageLoader
import app.res.R
import kotlinx.android.synthetic.main.item_feed_campaign.*
import kotlinx.android.synthetic.main.item_feed_campaign.view.*

class FeedCampaignItem(
    private val data: FeedCampaignDataItem,
    private val imageWidth: Int,
    private val onClick: (FeedCampaignDataItem) -> Unit,
) : Item(data.id) {

    override fun getLayout(): Int = R.layout.item_feed_campaign

    // onClick is left out, so two items that differ only in their callback count as equal.
    override fun equals(other: Any?): Boolean {
        return other is FeedCampaignItem && data == other.data && imageWidth == other.imageWidth
    }

    override fun hashCode(): Int {
        return data.hashCode() * 31 + imageWidth
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        // This cast requires the layout root to be a MaterialCardView.
        itemView as MaterialCardView
        // The width is applied only when the holder is created, not on each bind.
        itemView.updateImageViewForFeed(itemView.imgCampaignImage, imageWidth)
        return super.createViewHolder(itemView)
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The scheme color is used for the subtitle and the count. A shade of it is used as the
        // name's background.
        val color = getColor(holder.itemView.context, data.schemeEnum.color)
        val colorShade = ColorShade.shade(color)
        holder.txtCampaignName.let {
            it.text = data.name
            it.setBackgroundColor(colorShade)
        }
        holder.txtCampaignSubtitle.let {
            it.setTextColor(color)
            it.text = data.subtitle
        }
        holder.txtProductCount.let {
            it.setTextColor(color)
            // The count is passed twice: first to choose the plural form, then as the format
            // argument. For example, 1 picks the singular form.
            it.text = holder.itemView.context.resources.getQuantityString(R.plurals.category_products_count, data.productsCount, data.productsCount)
        }
        // If there is no image, or createImage gives null, the image view is hidden instead.
        data.image?.createImage()?.let {
            val imageLoader = ImageLoader.fromImage(it)
            imageLoader.galleryInto(holder.imgCampaignImage)
            holder.imgCampaignImage.isVisible = true
        } ?: run {
            holder.imgCampaignImage.isVisible = false
        }
        holder.itemView.setOnClickListener {
            onClick(data)
        }
    }
}
