/*
 * A Groupie item for one blog post, whose item id is the hash of the post's url. Equality compares
 * only the url and the chevron flag. The click listener is set again on each bind.
 */
package cz.zalvidor.ui.groupie.items.family

import android.view.View
import app.ui.image.ImageLoader
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import cz.zalvidor.core.R
import cz.zalvidor.domain.network.responses.categories.family.PostDataItem
import kotlinx.android.synthetic.main.item_family_post.*

/** A blog post of the family screen: its image, title and author; a click opens the post ([onClick]). */
class PostItem(
    private val post: PostDataItem,
    private val showChevron: Boolean,
    private val onClick: (PostDataItem) -> Unit
) : Item(post.url.hashCode().toLong()) {

    override fun getLayout() = R.layout.item_family_post

    override fun bind(holder: GroupieViewHolder, position: Int) {
        // The post's image is turned into an image and loaded into the main image view through
        // ImageLoader's default path.
        ImageLoader.fromImage(post.image.createImage()).defaultInto(holder.imgMainImage)
        holder.txtTitle.text = post.title
        holder.txtName.text = post.author.name
        // The chevron shows only when the item was built with showChevron.
        holder.imgChevron.visibility = if (showChevron) View.VISIBLE else View.GONE
        // Set again on each bind, so a recycled row reports the post it now shows.
        holder.itemView.setOnClickListener { onClick(post) }
    }

    // Only the url and the chevron flag count. A post whose title, author or image changes under
    // the same url still compares equal.
    override fun equals(other: Any?) = this === other || other is PostItem && post.url == other.post.url && showChevron == other.showChevron

    override fun hashCode() = 31 * post.url.hashCode() + showChevron.hashCode()
}
