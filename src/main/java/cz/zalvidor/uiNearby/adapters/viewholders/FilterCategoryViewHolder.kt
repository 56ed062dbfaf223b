/*
 * Binds one filter category row: a colour strip, the name, an icon, and a switch whose state is
 * written back into the category's `selected` field. Tapping anywhere on the row toggles the
 * switch. That toggle goes through the same change listener, so both a row tap and a direct switch
 * flip update the category.
 */
package cz.zalvidor.uiNearby.adapters.viewholders

import android.view.View
import app.ui.adapters.base.BaseViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.enums.categories.CategoryIdent
import cz.zalvidor.uiNearby.R
import kotlinx.android.synthetic.main.item_nearby_filter_category.view.*

class FilterCategoryViewHolder(
    itemView: View
) : BaseViewHolder<Category>(itemView) {

    override fun bind(item: Category, position: Int) {
        itemView.imgCategoryColor.setBackgroundResource(getCategoryColor(item.identEnum))
        itemView.txtCategoryName.text = item.name

        itemView.imgCategory.setImageResource(item.identEnum.iconRes)

        // Clears the old listener before restoring the state. Otherwise setting `isChecked` on a
        // recycled row would fire the previous item's listener and overwrite that item's
        // `selected`.
        itemView.switchFilter.setOnCheckedChangeListener(null)
        // A null `selected` is shown as off.
        itemView.switchFilter.isChecked = item.selected ?: false

        // `toggle` fires the change listener attached on the next line, so a row tap ends up
        // updating `item.selected`.
        itemView.setOnClickListener(CategoryToggleClickListener(itemView))
        itemView.switchFilter.setOnCheckedChangeListener { _, isChecked ->
            item.selected = isChecked
        }
    }

    // Maps each category to a colour resource, and TRAVEL reuses the stay colour. FOOD_AND_DRINKS
    // and UNKNOWN return 0, which `setBackgroundResource` treats as removing the background. The
    // `when` is used as an expression, so a new enum value needs its own branch.
    private fun getCategoryColor(ident: CategoryIdent): Int {
        return when (ident) {
            CategoryIdent.TRAVEL -> R.color.categoryStay
            CategoryIdent.STAY -> R.color.categoryStay
            CategoryIdent.TOUR -> R.color.categoryTour
            CategoryIdent.FOOD -> R.color.categoryFood
            CategoryIdent.BEAUTY -> R.color.categoryBeauty
            CategoryIdent.FASHION -> R.color.categoryFashion
            CategoryIdent.HANDY -> R.color.categoryHandy
            CategoryIdent.KIDS -> R.color.categoryKids
            CategoryIdent.FUN -> R.color.categoryFun
            CategoryIdent.GOODS -> R.color.categoryGoods
            CategoryIdent.EXCLUSIVE -> R.color.categoryExclusive
            CategoryIdent.FOOD_AND_DRINKS -> 0
            CategoryIdent.UNKNOWN -> 0
        }
    }

    // Keeps the row view and reaches the switch through it, not through the clicked view.
    private class CategoryToggleClickListener(private val itemView: View) : View.OnClickListener {
        override fun onClick(view: View) {
            itemView.switchFilter.toggle()
        }
    }
}
