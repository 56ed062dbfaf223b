/*
 * Shows one drawable resource in a shared image layout, with the resource id used as base id,
 * equality and hash.
 */
package app.feed.items

import android.widget.ImageView
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.groupie.base.BaseGroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class ResourceImageItem(private val resourceId : Int) : BaseGroupieItem(resourceId) {

    override fun getLayout() = LayoutIds.item_image
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Set again on each bind, as a recycled view keeps its old image.
        viewHolder.containerView.findViewById<ImageView>(ViewIds.imageView).setImageResource(resourceId)
    }

    override fun equals(o: Any?) = this === o || o is ResourceImageItem && resourceId == o.resourceId

    override fun hashCode() = resourceId

    override fun toString() = "ResourceImageItem(resourceId=$resourceId)"
}
