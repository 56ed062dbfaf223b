package app.ui.adapters.categories

import android.view.View
import app.res.R
import app.ui.adapters.ABaseAdapter
import app.category.mapping.SubcategoryViewHolder
import cz.zalvidor.domain.db_room.results.categories.Category

class SubcategoryAdapter : ABaseAdapter<SubcategoryViewHolder, Category>() {

    override val layoutId = R.layout.item_subcategory

    override fun onCreateNewViewHolder(view: View) = SubcategoryViewHolder(view)
}
