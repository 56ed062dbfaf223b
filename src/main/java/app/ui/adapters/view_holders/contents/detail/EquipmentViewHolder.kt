/*
 * Binds a premise's equipment item by writing its label into the row's txtLabel view, which is
 * looked up again on each bind.
 */
package app.ui.adapters.view_holders.contents.detail

import android.view.View
import android.widget.TextView
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.R
import cz.zalvidor.domain.db_room.results.common.premises.PremiseEquipment

/**
 * An equipment or service of a premise: its label.
 */
class EquipmentViewHolder(itemView: View) : ABaseViewHolder<PremiseEquipment>(itemView) {

	override fun onBind(item: PremiseEquipment, position: Int) {
		itemView.findViewById<TextView>(R.id.txtLabel).text = item.label
	}
}
