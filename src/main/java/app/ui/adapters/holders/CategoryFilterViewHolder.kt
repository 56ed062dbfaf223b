package app.ui.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import app.res.ViewIds
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category

/**
 * A category of the nearby filter (CategoryFilterAdapter): its colour, icon and name and the switch that selects it;
 * a change of the switch marks the category and is passed to [onSwitchChanged]. Disabled rows can't be switched.
 */
class CategoryFilterViewHolder(itemView: View, private val onSwitchChanged: OnSwitchChanged) : ABaseViewHolder<Category>(itemView) {

	interface OnSwitchChanged {
		fun onSwitchChanged(switched: Boolean)
	}

	private var enabled = true

	fun setEnabled(enabled: Boolean) {
		this.enabled = enabled
	}

	override fun onBind(item: Category, position: Int) {
		val switch = itemView.findViewById<Switch>(ViewIds.switchFilter)
		itemView.findViewById<TextView>(ViewIds.txtCategoryName).text = item.name
		itemView.findViewById<ImageView>(ViewIds.imgCategory).setImageResource(item.identEnum.iconRes)
		switch.setOnCheckedChangeListener(null)
		switch.isChecked = item.selected == true
		switch.setOnCheckedChangeListener { _, isChecked ->
			item.selected = isChecked
			onSwitchChanged.onSwitchChanged(isChecked)
		}
		switch.isEnabled = enabled
		itemView.setOnClickListener { switch.toggle() }
		itemView.isClickable = enabled
	}
}
