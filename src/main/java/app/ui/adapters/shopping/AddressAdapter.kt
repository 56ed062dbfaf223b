/*
 * Shows a list of addresses in which at most one is marked selected, and tracks that row's index
 * in selectedPosition, where -1 means no selection. The factory create wraps raw addresses and
 * marks the starting choice. A click re-marks the rows and submits a new list. selectionChanges
 * passes each clicked item on to observers.
 */
package app.ui.adapters.shopping

import android.view.View
import app.giftwrap.mapping.AddressViewHolder
import app.res.LayoutIds
import app.ui.adapters.ABaseAdapter
import cz.zalvidor.domain.db_entities.base.address.IBaseAddress
import io.reactivex.Observable

class AddressAdapter(dataset: MutableList<SelectableAddressItem>,
                     private var selectedPosition: Int,
                     private val onRemoveAddress: (addressId: Long) -> Unit)
    : ABaseAdapter<AddressViewHolder, AddressAdapter.SelectableAddressItem>(dataset) {

    override val layoutId: Int = LayoutIds.item_view_address_picker

    init {
        // A click marks only the clicked address as selected, working on a copy of the initial list
        onItemClick(onClickSubject, subscribe = {
            val list = dataset.toMutableList()
            list.forEach {
                // This changes the shared item objects, because toMutableList copies only the list
                // and not its elements.
                it.selected = false
            }
            list[it.position] = SelectableAddressItem(it.data.address, true)

            selectedPosition = it.position
            submitList(list)
        }, onError = ::onError)
    }

    fun clearSelection() {
        // -1 means nothing is selected, so the flags are left alone and no rows are redrawn.
        if (selectedPosition != -1) {
            selectedPosition = -1
            dataSet.forEach { it.selected = false }
            // Every row is rebound because any one of them may have shown as selected.
            notifyItemRangeChanged(0, dataSet.size)
        }
    }

    override fun onCreateNewViewHolder(view: View) = AddressViewHolder(view, onRemoveAddress)

    /** The address the user picked, on each click. */
    fun selectionChanges(): Observable<SelectableAddressItem> = onClickSubject.map { it.data }

    fun clearItems() {
        // Resetting to -1 keeps a later clearSelection from acting on the removed rows.
        selectedPosition = -1
        submitList(emptyList())
    }

    companion object {
        fun create(dataset: List<IBaseAddress>,
                   selectedPosition: Int,
                   onRemoveAddress: (addressId: Long) -> Unit): AddressAdapter {
            // An empty dataset forces -1, whatever selectedPosition was passed in.
            return if (dataset.isEmpty()) {
                AddressAdapter(mutableListOf(), -1, onRemoveAddress)
            } else {
                val mappedList = mutableListOf<SelectableAddressItem>().apply { dataset.forEach { add(SelectableAddressItem(it, false)) } }
                // selectedPosition must be -1 or an index inside dataset. For example, with 3
                // addresses and position 1, the second one starts selected.
                if (selectedPosition != -1) {
                    mappedList[selectedPosition] = SelectableAddressItem(mappedList[selectedPosition].address, true)
                }
                AddressAdapter(mappedList, selectedPosition, onRemoveAddress)
            }
        }
    }

    class SelectableAddressItem(val address: IBaseAddress, var selected: Boolean)

}
