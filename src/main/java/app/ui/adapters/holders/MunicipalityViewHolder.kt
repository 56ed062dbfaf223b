/*
 * Shows a municipality name in a row whose delete button is shown or hidden by a constructor flag.
 */
package app.ui.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.ViewIds
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.domain.db_room.results.municipalities.Municipality

/**
 * ViewHolder for municipality list item
 */
class MunicipalityViewHolder(itemView: View, private val showDeleteButton: Boolean) : ABaseViewHolder<Municipality>(itemView) {

	/**
	 * Looked up on every access, so callers can attach click handling after binding.
	 */
	val deleteButton: View get() = itemView.findViewById<ImageView>(ViewIds.localityRowDelete)

	override fun onBind(item: Municipality, position: Int) {
		itemView.findViewById<TextView>(ViewIds.txtMainLocality).text = item.name
		// INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not it
		// is shown.
		deleteButton.visibility = if (showDeleteButton) View.VISIBLE else View.INVISIBLE
	}
}
