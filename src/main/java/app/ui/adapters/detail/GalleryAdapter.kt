/*
 * Shows a fixed list of images in item_detail_gallery_image rows, each bound by a
 * GalleryViewHolder, with no click handling of its own.
 */
package app.ui.adapters.detail

import android.view.View
import app.res.R
import app.ui.adapters.ABaseAdapter
import app.ui.adapters.view_holders.contents.detail.GalleryViewHolder
import cz.zalvidor.domain.db_room.results.common.Image

class GalleryAdapter(dataset: List<Image>) : ABaseAdapter<GalleryViewHolder, Image>(dataset) {

    override val layoutId = R.layout.item_detail_gallery_image

    override fun onCreateNewViewHolder(view: View) = GalleryViewHolder(view)
}
