/*
 * Shows a fixed list of categories as filter rows, each one built and filled by
 * `FilterCategoryViewHolder`.
 */
package cz.zalvidor.uiNearby.adapters

import android.view.View
import app.ui.adapters.ABaseAdapter
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.uiNearby.R
import cz.zalvidor.uiNearby.adapters.viewholders.FilterCategoryViewHolder

class NearbyFilterCategoryAdapter(dataset: List<Category>) : ABaseAdapter<FilterCategoryViewHolder, Category>(dataset) {

    override val layoutId = R.layout.item_nearby_filter_category

    override fun createViewHolder(view: View): FilterCategoryViewHolder = FilterCategoryViewHolder(view)

    /**
     * Adds nothing to the base binding. Row content and the switch wiring live in
     * `FilterCategoryViewHolder.bind`.
     */
    override fun bindItem(holder: FilterCategoryViewHolder, item: Category) = Unit
}
