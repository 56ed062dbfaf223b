/*
 * Supplies placeholder rows from the map placeholder layout. Each placeholder is sized like the
 * real pager cards, so the next card peeks in at the screen edge.
 */
package cz.zalvidor.uiNearby.adapters

import android.view.ViewGroup
import app.core.ui.adapters.base.BasePlaceholderAdapter
import app.core.ui.adapters.base.BasePlaceholderAdapter.PlaceholderViewHolder
import cz.zalvidor.uiNearby.R

class NearbyPlaceholderAdapter : BasePlaceholderAdapter() {

    private val layoutId = R.layout.item_map_item_placeholder

    override fun getLayoutId(): Int = layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder =
        super.onCreateViewHolder(parent, viewType).apply {
            val context = parent.context
            val resources = context.resources
            val dimenSize = resources.getDimensionPixelSize(R.dimen.map_pager_peek)
            // Narrower than the screen by the pager peek
            itemView.layoutParams.width = resources.displayMetrics.widthPixels - dimenSize
        }
}
