/*
 * Shows an editable list of filter items, one row per item, and reports every change as a `true`
 * event on a single `PublishSubject`. Each row's view type is its `FilterType` ordinal, which
 * `onCreateViewHolder` turns back into a holder. Most holders get `filterChangedAction` to call on
 * user edits. The result methods handle values picked elsewhere: each edits the matching item in
 * place, redraws that row, then emits. The list is held and handed out by reference, so callers
 * and the adapter see the same items.
 */
package app.filter.mapping

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cz.zalvidor.domain.db_room.results.municipalities.Municipality
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.LocalityFilterDataItem
import app.filter.selectFilterValues
import cz.zalvidor.ui.adapters.view_holders.PlainViewHolder
import app.feed.filter.viewholders.BooleanFilterViewHolder
import cz.zalvidor.ui.adapters.view_holders.contents.feed.filter.ChoiceFilterViewHolder
import app.feed.filter.viewholders.CompositeFilterViewHolder
import cz.zalvidor.ui.adapters.view_holders.contents.feed.filter.DateFilterViewHolder
import app.feed.filter.viewholders.DateRangeFilterViewHolder
import app.feed.filter.viewholders.IFilterBindable
import app.feed.filter.viewholders.LocalityFilterViewHolder
import app.feed.filter.viewholders.RichMultiSelectFilterViewHolder as MultiSelectFilterViewHolder
import app.feed.filter.viewholders.NestedSelectValuesViewHolder
import app.feed.filter.viewholders.RangeFilterViewHolder
import app.feed.filter.viewholders.RichDateRangeFilterViewHolder
import app.feed.filter.viewholders.SingleSelectFilterViewHolder
import app.feed.filter.viewholders.TimeRangeFilterViewHolder
import cz.zalvidor.utils.debug.logError
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FeedFilterAdapter(val filters: ArrayList<ABaseFilterDataItem>) : Adapter<ViewHolder>() {

    /**
     * `PublishSubject` only delivers to observers subscribed when the event is sent. Nothing is
     * replayed to late subscribers. The `Boolean` is always `true`, so the event itself is the
     * signal.
     */
    private val filtersChangedSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Passed to most view holders so an edit inside a row fires a change event. Nested-select and
     * composite holders get no callback; the result methods below emit for them.
     */
    private val filterChangedAction = { filtersChangedSubject.onNext(true) }

    /**
     * The public `val filters` already produces a JVM getter named `getFilters()`. This function
     * would clash with it, so it is renamed to `getFilterList` on the JVM.
     */
    @JvmName("getFilterList")
    fun getFilters(): ArrayList<ABaseFilterDataItem> = filters

    fun getFiltersChangedObservable(): Observable<Boolean> = filtersChangedSubject

    /**
     * Resets each item in place, emits one event for the whole reset rather than one per filter,
     * and rebinds every row.
     */
    fun resetFilters() {
        filters.forEach { filter -> filter.resetFilter() }
        filtersChangedSubject.onNext(true)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filters.size

    override fun getItemViewType(position: Int): Int {
        // The ordinal is reversed with `FilterType.fromOrdinal` in `onCreateViewHolder`, so both
        // sides must use the same enum.
        return filters[position].filterType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders that do not implement `IFilterBindable` are left unbound;
        // `UnknownFilterViewHolder` is one of them.
        if (holder is IFilterBindable) {
            val filter = filters[position]
            holder.onBind(filter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (FilterType.fromOrdinal(viewType)) {
            FilterType.BOOLEAN -> BooleanFilterViewHolder(parent, filterChangedAction)
            FilterType.SINGLE_SELECT -> SingleSelectFilterViewHolder(parent, filterChangedAction)
            FilterType.MULTI_SELECT -> ChoiceFilterViewHolder(parent, filterChangedAction)
            FilterType.DATE -> DateFilterViewHolder(parent, filterChangedAction)
            FilterType.DATE_RANGE -> DateRangeFilterViewHolder(parent, filterChangedAction)
            FilterType.RICH_DATE_RANGE -> RichDateRangeFilterViewHolder(parent, filterChangedAction)
            FilterType.TIME_MULTI_RANGE -> TimeRangeFilterViewHolder(parent, filterChangedAction)
            // Integer and float ranges share one holder type.
            FilterType.INTEGER_RANGE, FilterType.FLOAT_RANGE -> RangeFilterViewHolder(parent, filterChangedAction)
            FilterType.NESTED_SINGLE_SELECT -> NestedSelectValuesViewHolder(parent)
            FilterType.NESTED_MULTI_SELECT -> NestedSelectValuesViewHolder(parent)
            FilterType.RICH_MULTI_SELECT -> MultiSelectFilterViewHolder(parent, filterChangedAction)
            FilterType.COMPOSITE -> CompositeFilterViewHolder(parent)
            FilterType.LOCALITY -> LocalityFilterViewHolder(parent, filterChangedAction)
            FilterType.UNKNOWN -> {
                logError(this, "Unknown view holder type - $viewType")
                // An empty bare `View` keeps the list laid out even when the type is unknown.
                UnknownFilterViewHolder(parent, View(parent.context))
            }
        }
    }

    /**
     * `findViewHolderForAdapterPosition` returns null for positions with no laid-out holder, and
     * `filterIsInstance` drops those nulls. So only holders currently found for a position have
     * their disposables cleared.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        (0 until itemCount)
                .map { position -> recyclerView.findViewHolderForAdapterPosition(position) }
                .filterIsInstance<PlainViewHolder>()
                .forEach { viewHolder -> viewHolder.clearDisposables() }

        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun onSelectValuesResult(filterName: String, selectedValue: List<String>) {
        // `selectFilterValues` returns the position that is redrawn. The change event goes out
        // after the redraw is requested.
        notifyItemChanged(selectFilterValues(filters, filterName, selectedValue))
        filterChangedAction()
    }

    fun onCompositeFilterStateResult(changedFilters: ArrayList<ABaseFilterDataItem>, index: Int) {
        // `index` must point at a `CompositeFilterDataItem`, or the cast throws. The inner list is
        // refilled rather than replaced, so anything holding that list sees the new contents.
        val savedFilters = (filters[index] as CompositeFilterDataItem).filters
        savedFilters.clear()
        savedFilters.addAll(changedFilters)

        notifyItemChanged(index)
        filterChangedAction()
    }

    fun onLocalityChangedResult(municipality: Municipality?) {
        // Only the first locality filter in the list is updated.
        val position = filters.indexOfFirst { filter -> filter is LocalityFilterDataItem }
        if (position == -1) {
            logError(this, "locality filter not found")
            // Returns without emitting, so observers hear nothing when there is no locality
            // filter.
            return
        }

        val localityFilter = filters[position] as LocalityFilterDataItem
        // A null `municipality` clears the stored locality.
        localityFilter.locality = municipality

        notifyItemChanged(position)
        filterChangedAction()
    }

    class UnknownFilterViewHolder(group: ViewGroup, view: View) : ViewHolder(view)
}
