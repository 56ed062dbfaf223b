/*
 * Binds subcategory rows in which position 0 acts as a bold header whose title comes from the
 * special type, and every other row shows the subcategory name.
 */
package app.category.mapping

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.res.StringIds2
import app.res.ViewIds
import app.ui.adapters.base.ABaseViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.enums.categories.CategorySpecialType

class SubcategoryViewHolder(itemView: View) : ABaseViewHolder<Category>(itemView) {
	override fun onBind(subcategory: Category, position: Int) {

		// Both branches set the typeface because recycled views keep their last style, so a former
		// header row would otherwise stay bold.
		if(position == 0){
			itemView.findViewById<TextView>(ViewIds.txtCategoryName).setText(getTitleRes(subcategory.firstKnownSpecialType))
			itemView.findViewById<TextView>(ViewIds.txtCategoryName).setTypeface(null,Typeface.BOLD)
		}else{
			itemView.findViewById<TextView>(ViewIds.txtCategoryName).text = subcategory.name
			itemView.findViewById<TextView>(ViewIds.txtCategoryName).setTypeface(null,Typeface.NORMAL)
		}
	}

	/**
	 * A null or unlisted special type falls back to the all-discounts title; for example, FAMILY
	 * gives category_family_label.
	 */
	private fun getTitleRes(specialType: CategorySpecialType?): Int {
		return when (specialType) {
			CategorySpecialType.FAMILY -> StringIds2.category_family_label
			CategorySpecialType.TRAVEL -> StringIds2.category_travel_title
			else -> StringIds2.categories_all_discounts
		}
	}
}
