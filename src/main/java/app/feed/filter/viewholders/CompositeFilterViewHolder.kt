/*
 * Binds a CompositeFilterDataItem to a row showing its label, description, current selection and
 * icon. Tapping the row does not edit anything here; it hands the item to the hosting
 * FeedFilterActivity through onCompositeFilterSelected.
 */
package app.feed.filter.viewholders

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.adapters.base.PlainViewHolder
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.extensions.loadImage
import cz.zalvidor.extensions.setupWithValue
import cz.zalvidor.ui.activities.contents.filters.FeedFilterActivity
import cz.zalvidor.utils.ui.IntentLauncher

class CompositeFilterViewHolder(parent: ViewGroup)
    : PlainViewHolder(LayoutIds.item_feed_filter_composite, parent),
        IFilterBindable {

    override fun onBind(item: ABaseFilterDataItem) {
        // Any other item type throws instead of binding partially.
        if (item !is CompositeFilterDataItem) {
            throw IllegalArgumentException("Wrong filter data item, expected CompositeFilterDataItem, got: $item")
        }

        itemView.findViewById<TextView>(ViewIds.txtTitle).text = item.label
        itemView.findViewById<TextView>(ViewIds.txtDescription).setupWithValue(item.description)
        itemView.findViewById<TextView>(ViewIds.txtValue).text = item.selectedValueForUser

        itemView.setOnClickListener {
            // If findActivity yields null, the tap does nothing. A non-null host that is not a
            // FeedFilterActivity makes require throw IllegalArgumentException.
            IntentLauncher.findActivity(itemView.context)?.apply {
                require(this is FeedFilterActivity)
                onCompositeFilterSelected(item)
            }
        }

        itemView.findViewById<ImageView>(ViewIds.imgIcon).loadImage((item as CompositeFilterDataItem).iconUrl)
    }



}
