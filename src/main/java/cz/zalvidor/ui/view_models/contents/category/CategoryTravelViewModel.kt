/*
 * Loads a travel category's page data and prepares its filters: a successful response rebuilds the
 * per-category filter list and numbers the product items. Assigning mainFilters pulls four travel
 * filters out by name so they can be held and edited apart from the full list. The copy builders
 * then put those held instances back into a copy of the list, searching inside composite filters
 * as well. getData fetches on an io thread and delivers on the main thread, and category must be
 * set before any product count is requested.
 */
package cz.zalvidor.ui.view_models.contents.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cz.zalvidor.domain.db_room.results.categories.Category
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.domain.models.filters.ui.ABaseFilterDataItem
import cz.zalvidor.domain.models.filters.ui.BooleanFilterDataItem
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.DateRangeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.NestedSelectValuesFilterDataItem
import cz.zalvidor.domain.models.filters.ui.range.RangeFilterDataItem
import cz.zalvidor.domain.network.responses.categories.travel.CategoryTravelResponse
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import app.filters.errors.getProductCount
import cz.zalvidor.utils.debug.logError
import app.filter.findFilterByName
import app.filter.isCompositeFilter
import app.filter.toFilterDataItems
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CategoryTravelViewModel : ABaseViewModel() {
    /**
     * Must be assigned before getCategoryProductsCountData runs, because it reads category.id.
     */
    lateinit var category: Category
    var dateRangeFilter: DateRangeFilterDataItem? = null
        private set
    var daysRangeFilter: RangeFilterDataItem? = null
        private set
    var onlyOnlineFilter: BooleanFilterDataItem? = null
        private set
    var categoriesFilter: NestedSelectValuesFilterDataItem? = null
        private set

    var mainFilters = ArrayList<ABaseFilterDataItem>()
        set(value) {
            (value.findFilterByName("travelTermRanges") as? DateRangeFilterDataItem)?.run {
                dateRangeFilter = this
            } ?: run { logError("dateRangeFilter not found") }

            (value.findFilterByName("travelOnlineReservation") as? BooleanFilterDataItem)?.run {
                onlyOnlineFilter = this
            } ?: run { logError("onlyOnlineFilter not found") }

            (value.findFilterByName("travelDays") as? RangeFilterDataItem)?.run {
                daysRangeFilter = this
            } ?: run { logError("daysRangeFilter not found") }

            (value.findFilterByName(
                "countryAndLocality"
            ) as? NestedSelectValuesFilterDataItem)?.run {
                categoriesFilter = this
            } ?: run { logError("categorFilters not found") }
            field = value
        }

    /**
     * Replaced as a whole on each successful load, never merged, and empty until then.
     */
    private var categoryFilters = ArrayList<CategoryFilter>()

    private fun getDataObservable(): Observable<CategoryTravelResponse.Data> = api.categoryTravel
        .map(::handleResponse)
        .observeOn(schedulerMainThread())
        .subscribeOn(Schedulers.io())

    fun getCategoryProductsCountData() =
        getProductCount(api.feed(0, 0, category.id, mainFilters))

    // A header filter changed: the server checks the filters (its errors reach the screen)
    fun onFilterChanged() {
        // The value returned here is not used.
        getCategoryProductsCountData()
    }

    fun getData(): LiveData<CategoryTravelResponse.Data> {
        // Each call makes its own LiveData and starts its own request.
        val live = MutableLiveData<CategoryTravelResponse.Data>()

        subscribe(
            getDataObservable(),
            onNext = {
                live.setValue(it)
            },
            onError = ::onError
        )

        return live
    }

    // Copy of the main filters with the separately held travel filters put back in place
    fun getFiltersWithHeaderSearchValues() = ArrayList(mainFilters).also {
        replaceFilterByName(it, dateRangeFilter, "travelTermRanges")
        replaceFilterByName(it, onlyOnlineFilter, "travelOnlineReservation")
        replaceFilterByName(it, daysRangeFilter, "travelDays")
    }

    fun getFilters(categoryId: Long) = ArrayList<CategoryFilter>().apply {
        // Keeps response order, and gives an empty result before the first load or for an unknown
        // id.
        categoryFilters.forEach {
            if (it.categoryId == categoryId) {
                add(it)
            }
        }
    }.toFilterDataItems()

    fun getFiltersWithLocalityValue(value: List<String>) = ArrayList(mainFilters).also {
        replaceLocalityFilter(it, value)
    }

    private fun handleResponse(response: ResponseWrapper<CategoryTravelResponse>): CategoryTravelResponse.Data {
        if (!response.isSuccessful) {
            // This exception travels down the stream to onError in getData.
            throw ResponseException(response)
        } else {
            categoryFilters = ArrayList<CategoryFilter>().apply {
                response.body.data.categories.filters.forEach {
                    // Each category filter can add several CategoryFilter entries, which are
                    // flattened into one list.
                    addAll(it.createFilters())
                }
            }
            response.body.data.products.items.forEachIndexed { index, item ->
                item.createItem(index)
            }

            return response.body.data
        }
    }


    private fun replaceFilterByName(
        filters: ArrayList<ABaseFilterDataItem>,
        newFilter: ABaseFilterDataItem?,
        name: String
    ) {
        val iterator = filters.iterator()

        while (iterator.hasNext()) {
            val filter = iterator.next()
            // Depth-first search. A match is removed and the new filter is appended to the end of
            // that list, so [a, travelDays, b] becomes [a, b, travelDays].
            when {
                filter.name == name -> {
                    // With a null newFilter the match stays and scanning goes on.
                    newFilter?.let {
                        iterator.remove()
                        filters.add(it)
                        // Leaves only this level before the iterator is used again after add.
                        // Enclosing levels keep scanning and may replace another match.
                        return
                    }
                }
                filter.isCompositeFilter() -> {
                    replaceFilterByName((filter as CompositeFilterDataItem).filters, newFilter, name)
                }
            }
        }
    }

    private fun replaceLocalityFilter(filters: ArrayList<ABaseFilterDataItem>, value: List<String>) {
        val iterator = filters.iterator()

        while (iterator.hasNext()) {
            val filter = iterator.next()
            when {
                filter.name == "countryAndLocality" -> {
                    categoriesFilter?.let {
                        iterator.remove()
                        // The held categoriesFilter instance itself gets the new selection, so
                        // every list that holds it sees that selection.
                        it.selectByValues(value)
                        filters.add(it)
                        return
                    }
                }
                filter.isCompositeFilter() -> {
                    replaceLocalityFilter((filter as CompositeFilterDataItem).filters, value)
                }
            }
        }
    }
}
