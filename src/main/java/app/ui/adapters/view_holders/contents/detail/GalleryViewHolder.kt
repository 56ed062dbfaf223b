package app.ui.adapters.view_holders.contents.detail

import android.view.View
import android.widget.ImageView
import app.ui.adapters.base.ABaseViewHolder
import app.ui.image.ImageLoader
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.common.Image

/**
 * An image of a product's gallery, loaded at the width of the row.
 */
class GalleryViewHolder(itemView: View) : ABaseViewHolder<Image>(itemView) {

	override fun onBind(item: Image, position: Int) {
		// A recycled row is loaded again here with the image of its new position.
		ImageLoader.fromImage(item).galleryInto(itemView.findViewById<ImageView>(R.id.imgGalleryImage))
	}
}
