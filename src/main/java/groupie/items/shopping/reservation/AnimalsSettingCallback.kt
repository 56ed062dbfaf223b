/*
 * Stores the nullable animals choice on the item's data, then has the item refresh its suitability
 * info in the given view holder.
 */
package groupie.items.shopping.reservation

class AnimalsSettingCallback(
    private val viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder,
    private val item: ReservationItem
) : (Boolean?) -> Unit {

    fun applyAnimals(state: Boolean?) {
        item.data.animals = state
        item.updateSuitableInfo(viewHolder)
    }

    override fun invoke(state: Boolean?) {
        applyAnimals(state)
    }
}
