package groupie.items.shopping.reservation

class AnimalsSettingCallback(
    private val viewHolder: g.j.a.o.a,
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
