/*
 * Binds a category row by showing its name and icon, and marks the row as selected when its
 * position matches a position shared by all instances.
 */
package app.category.mapping

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.ViewIds
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category

class CategoryViewHolder(itemView: View) : ABaseViewHolder<Category>(itemView) {

	companion object {
		/**
		 * Shared by every CategoryViewHolder through the companion object, so only one position is
		 * selected at a time; -1 means nothing is selected.
		 */
		var selectedPosition: Int = -1
	}

	override fun onBind(item: Category, position: Int) {
		itemView.findViewById<TextView>(ViewIds.txtCategoryName).text = item.name
		itemView.findViewById<ImageView>(ViewIds.imgCategory).setImageResource(item.identEnum.iconRes)
		itemView.isSelected = selectedPosition == position && selectedPosition != -1

	}
}
