/*
 * Receives a parent category's subcategories, maps them to filter items and posts the items with a
 * starting selection to the shared LiveData.
 */
package cz.zalvidor.ui.view_models.contents

import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.models.filters.ui.SingleSelectFilterValueItem

class SubcategoriesCallback(
    private val selectedIds: List<String>,
    private val parentId: Long,
    private val liveData: MutableLiveData<Pair<List<String>, List<SingleSelectFilterValueItem>>>
): (List<Category>) -> Unit {
    override fun invoke(subcategories: List<Category>) {
        // When the parent itself is selected, its selected subcategories are dropped
        val initialSelection = if (selectedIds.contains(parentId.toString())) {
            // Drops ids that name one of this parent's subcategories. For example, selected
            // ["5","12"] with parent 5 and subcategory 12 gives ["5"]. Ids not in the list stay,
            // because firstOrNull returns null.
            selectedIds.filter { id ->
                subcategories.firstOrNull { it.id.toString() == id }?.parentId != parentId
            }
        } else {
            selectedIds
        }
        val positions = subcategories.map {
            SingleSelectFilterValueItem(it.id.toString(), it.name)
        }
        // postValue works from any thread and delivers the pair to observers on the main thread.
        liveData.postValue(initialSelection to positions)
    }
}
