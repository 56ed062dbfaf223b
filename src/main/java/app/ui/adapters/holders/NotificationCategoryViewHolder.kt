/*
 * Binds a notification category row whose switch writes the choice back into item.selected and
 * reports it through the callback. Clicking the row toggles the switch, and setEnabled greys out
 * and locks the row once the row is bound again.
 */
package app.ui.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import app.res.ViewIds
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category

class NotificationCategoryViewHolder(itemView: View, private val onSwitchChanged: OnSwitchChanged) : ABaseViewHolder<Category>(itemView) {

	interface OnSwitchChanged {
		fun onSwitchChanged(enabled: Boolean)
	}

	/**
	 * Nullable but only read through == true, so null counts as disabled.
	 */
	private var enabled: Boolean? = true

	fun setEnabled(enabled: Boolean){
		this.enabled = enabled
	}

	override fun onBind(item: Category, position: Int) {
		itemView.findViewById<View>(ViewIds.imgCategoryColor).visibility = View.GONE
		itemView.findViewById<TextView>(ViewIds.txtCategoryName).text = item.name
		// The old listener is removed first so that setting isChecked for the new item does not
		// fire the previous item's callback on a recycled view.
		itemView.findViewById<Switch>(ViewIds.switchFilter).setOnCheckedChangeListener(null)
		itemView.findViewById<Switch>(ViewIds.switchFilter).isChecked = item.selected == true
		itemView.findViewById<Switch>(ViewIds.switchFilter).setOnCheckedChangeListener { _, isChecked ->
			item.selected = isChecked
			onSwitchChanged.onSwitchChanged(isChecked)
		}
		itemView.findViewById<Switch>(ViewIds.switchFilter).isEnabled=enabled == true
		// Toggling the switch fires its change listener, so a row click updates the item and
		// notifies just like a direct switch tap.
		itemView.setOnClickListener {
			itemView.findViewById<Switch>(ViewIds.switchFilter).toggle()
		}
		itemView.findViewById<ImageView>(ViewIds.imgCategory).setImageResource(item.identEnum.iconRes)
		itemView.findViewById<ImageView>(ViewIds.imgCategory).isEnabled=enabled == true
		itemView.findViewById<TextView>(ViewIds.txtCategoryName).isEnabled=enabled == true
		// Must come after setOnClickListener, which makes the view clickable again on its own.
		itemView.isClickable=enabled == true
	}
}
