/*
 * Shows one saved location search by name and exposes its delete button so the adapter can attach
 * the delete handler.
 */
package cz.zalvidor.uiNearby.adapters.viewholders

import android.view.View
import app.ui.adapters.base.BaseViewHolder
import cz.zalvidor.domain.db_room.entities.map.MapLocationSearchDB
import kotlinx.android.synthetic.main.item_locality.view.*

class LocationSearchViewHolder(itemView: View) : BaseViewHolder<MapLocationSearchDB>(itemView) {

    // Looked up from `itemView` on every access rather than cached.
    val deleteButton: View
        get() = itemView.localityRowDelete

    override fun bind(item: MapLocationSearchDB, position: Int) {
        itemView.txtMainLocality.text = item.name
    }
}
