package app.ui.adapters.view_holders.contents

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.ViewIds
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.domain.db_room.results.municipalities.Municipality

/**
 * ViewHolder for a locality row: its name, and a delete button shown for the user's own localities
 */
class LocalityViewHolder(itemView: View, private val myLocalities: Boolean) : ABaseViewHolder<Municipality>(itemView) {

	/**
	 * Looked up on each access, so the adapter can attach its click listener here.
	 */
	val deleteButton: View get() = itemView.findViewById<ImageView>(ViewIds.localityRowDelete)

	override fun onBind(item: Municipality, position: Int) {
		itemView.findViewById<TextView>(ViewIds.txtMainLocality).text = item.name
		// Uses INVISIBLE, not GONE, so the button keeps its space and the row's layout doesn't
		// shift.
		deleteButton.visibility = if (myLocalities) View.VISIBLE else View.INVISIBLE
	}
}
