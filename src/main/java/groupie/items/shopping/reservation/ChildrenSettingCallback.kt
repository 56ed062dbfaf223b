/*
 * Stores the nullable children choice on the item's data, then has the item refresh its
 * suitability info inside the given view holder.
 */
package groupie.items.shopping.reservation

class ChildrenSettingCallback(
    private val viewHolder: com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder,
    private val item: ReservationItem
) : (Boolean?) -> Unit {

    fun applyChildren(state: Boolean?) {
        item.data.children = state
        item.updateSuitableInfo(viewHolder)
    }

    override fun invoke(state: Boolean?) {
        applyChildren(state)
    }
}
