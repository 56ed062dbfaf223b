package groupie.items.shopping.reservation

class ChildrenSettingCallback(
    private val viewHolder: g.j.a.o.a,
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
