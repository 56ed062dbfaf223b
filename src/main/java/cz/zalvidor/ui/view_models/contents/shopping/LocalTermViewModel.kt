/*
 * Loads the bookable terms for a variant, keeps the full list and publishes only the days that
 * have at least one term whose start hour passes the active time filters. loadSupplyTerm first
 * derives preset time periods and optional custom hour bounds from a composite filter, then
 * fetches the terms and, on success, publishes holidays and the filtered days. Custom hour bounds
 * apply to that first delivery only, so later toggleFilter calls filter by the period set alone.
 * Per-day lookups read allTerms, so they return data only after a load has finished.
 */
package cz.zalvidor.ui.view_models.contents.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prolificinteractive.materialcalendarview.CalendarDay
import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.enums.filters.TimeFilterType
import cz.zalvidor.domain.models.filters.model.RichDateFilterState
import cz.zalvidor.domain.models.filters.model.TimeRangeFilterState
import cz.zalvidor.domain.models.filters.ui.CompositeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.DateRangeFilterDataItem
import cz.zalvidor.domain.models.filters.ui.TimeRangeFilterDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.HolidayDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyTermDataItem
import cz.zalvidor.domain.network.responses.payment.supply_variant.SupplyTermResponse
import cz.zalvidor.domain.network.responses.payment.supply_variant.TermDataItem
import cz.zalvidor.domain.network.wrappers.ResponseWrapper
import cz.zalvidor.exceptions.ResponseException
import cz.zalvidor.ui.view_models.base.ABaseViewModel
import cz.zalvidor.utils.wrappers.DateWrapper

class LocalTermViewModel: ABaseViewModel() {

    private val _availableTerms = MutableLiveData<List<TermDataItem>>()
    val availableTermsData: LiveData<List<TermDataItem>> get() = _availableTerms

    private val _publicHolidays = MutableLiveData<List<HolidayDataItem>>()
    val publicHolidays: LiveData<List<HolidayDataItem>> get() = _publicHolidays

    private var preselectedCustomTimeFrom: Int? = null
    private var preselectedCustomTimeTo: Int? = null

    /**
     * An empty set means no time restriction. It is replaced on each loadSupplyTerm and then
     * changed by toggleFilter.
     */
    private var filters: MutableSet<TimeFilterType> = defaultFilters.toMutableSet()

    /**
     * Unfiltered days from the last successful load. It is public and writable, so outside writes
     * change what filtering and the per-day lookups see.
     */
    var allTerms: List<TermDataItem> = emptyList()

    fun getUserFriends(): LiveData<List<UserFriend>> {

        val userFriendsData = MutableLiveData<List<UserFriend>>()

        // The returned LiveData stays empty until the DAO emits. Results are posted on the main
        // thread because setValue must be called there.
        subscribe(dbRoom.userDao().getFriends()
                .observeOn(mainThreadScheduler), { userFriendsData.setValue(it) }, ::onError)

        return userFriendsData
    }

    //region LoadSupplyTerm

    fun loadSupplyTerm(
        variantId: Long,
        compositeFilter: CompositeFilterDataItem?
    ): Pair<Set<TimeFilterType>, DateWrapper?> {

        // This must run before the request, because it also sets the custom hour bounds that the
        // first deliverFilteredTerms reads.
        val preselected = handlePreselectedState(compositeFilter)
        filters = preselected.first.toMutableSet()

        subscribe(getApiWithLoading(api.getSupplyTerms(variantId))
            .map(::handleResponse)
            .observeOn(mainThreadScheduler), { data ->
                _publicHolidays.setValue(data.publicHolidays)
                allTerms = data.terms
                deliverFilteredTerms()
            }, ::onError)

        return preselected
    }

    fun loadSupplyTermsForDate(selectedDate: CalendarDay): MutableLiveData<List<DateWrapper>> {

        val data = MutableLiveData<List<DateWrapper>>()

        val date = selectedDate.date
        // A day matches when its startDay equals the wrapped selected date. The first match wins,
        // and no match gives an empty list.
        val wrapper = allTerms.firstOrNull { it.startDay == DateWrapper.fromDate(date) }

        // The value is set synchronously, so getTermsForDate can read it right away.
        data.setValue(wrapper?.terms ?: emptyList())

        return data
    }

    /** loads the terms of [variantId] and applies the time filters preselected in [compositeFilter] */
    fun applyFilter(variantId: Long, compositeFilter: CompositeFilterDataItem?) = loadSupplyTerm(variantId, compositeFilter)

    /** the start times of the terms on [selectedDate] */
    fun getTermsForDate(selectedDate: CalendarDay): List<DateWrapper> = loadSupplyTermsForDate(selectedDate).value.orEmpty()

    //endregion

    //region Filters

    private fun deliverFilteredTerms() {

        // A day is kept whole if any of its terms passes. The terms inside a kept day are not
        // trimmed.
        _availableTerms.setValue(allTerms.filter { it.terms.any(::checkTermInFilters) })

        // Clearing the bounds makes later deliveries fall back to the period filters.
        preselectedCustomTimeFrom = null
        preselectedCustomTimeTo = null
    }

    fun toggleFilter(selected: TimeFilterType): Boolean {
        // The result is true when the filter was added and false when it was removed.
        val toggle = !filters.contains(selected)

        if(toggle) filters.add(selected) else filters.remove(selected)

        deliverFilteredTerms()

        return toggle
    }

    private fun checkTermInFilters(date: DateWrapper): Boolean {
        // The hour is read through a Joda DateTime in the default time zone.
        val hourOfDay = org.joda.time.DateTime(date.date).hourOfDay().get()

        // Custom bounds take precedence over period filters. From is inclusive and to is
        // exclusive: with bounds 9 and 14, a 13:45 term (hour 13) passes and a 14:00 term fails.
        return if(preselectedCustomTimeFrom != null && preselectedCustomTimeTo != null)
            hourOfDay >= preselectedCustomTimeFrom!! && hourOfDay < preselectedCustomTimeTo!!
        else if(preselectedCustomTimeFrom != null) hourOfDay >= preselectedCustomTimeFrom!!
        else if(preselectedCustomTimeTo != null) hourOfDay < preselectedCustomTimeTo!!
        else if(filters.isEmpty()) true
        else (filters.contains(TimeFilterType.MORNING) && hourOfDay.isInMorning()) ||
            (filters.contains(TimeFilterType.AFTERNOON) && hourOfDay.isInAfternoon()) ||
            (filters.contains(TimeFilterType.EVENING) && hourOfDay.isInEvening())
    }

    //endregion

    //region CheckedFilters

    private fun handlePreselectedState(
        compositeFilter: CompositeFilterDataItem?
    ): Pair<Set<TimeFilterType>, DateWrapper?> {

        // Without a composite filter there is no time restriction and no start date.
        if(compositeFilter == null) return defaultFilters to null

        val dateFilterItem = compositeFilter.filters
            .firstOrNull { it.filterType == FilterType.RICH_DATE_RANGE } as? DateRangeFilterDataItem
        val dateState = dateFilterItem?.let(::RichDateFilterState)
        // The ANYTIME state drops the date, so the caller receives null.
        val dateFrom = if(dateState == null || dateState.hasDateStates(RichDateFilterState.DateState.ANYTIME)) null
        else dateState.dateFrom

        // Without a time filter, the default (empty) periods are returned together with the date.
        val timeFilterItem = compositeFilter.filters
            .firstOrNull { it.filterType == FilterType.TIME_MULTI_RANGE } as? TimeRangeFilterDataItem
            ?: return defaultFilters to dateFrom

        val timeFilterState = TimeRangeFilterState(timeFilterItem)

        if(timeFilterState.hasStates(TimeFilterType.CUSTOM)) {
            // A string that fails to parse leaves that bound as it was.
            try { preselectedCustomTimeFrom = org.joda.time.LocalTime.parse(timeFilterState.customTimeFrom ?: "").hourOfDay } catch (ignored: IllegalArgumentException) { }
            try { preselectedCustomTimeTo = org.joda.time.LocalTime.parse(timeFilterState.customTimeTo ?: "").hourOfDay } catch (ignored: IllegalArgumentException) { }

            // A missing bound widens to the whole day, hours 0 to 24.
            val fromHour = (preselectedCustomTimeFrom ?: 0)
            val toHour = (preselectedCustomTimeTo ?: 24)

            val preselected = mutableSetOf<TimeFilterType>()

            // Periods are derived only when the date range spans more than one instant. For
            // example, bounds 10 and 18 cover hours 10 to 17, which selects MORNING (10 to 11),
            // AFTERNOON (12 to 16) and EVENING (17).
            if(dateState?.dateFrom?.isBefore(dateState.dateTo) == true) {
                if((fromHour until toHour).any { it.isInMorning() }) preselected.add(TimeFilterType.MORNING)
                if((fromHour until toHour).any { it.isInAfternoon() }) preselected.add(TimeFilterType.AFTERNOON)
                if((fromHour until toHour).any { it.isInEvening() }) preselected.add(TimeFilterType.EVENING)
            }

            // If neither bound parsed, the code falls through to the plain period states.
            if(preselectedCustomTimeFrom != null || preselectedCustomTimeTo != null)
                return preselected to dateFrom
        }

        val allDaysPreselected = mutableSetOf<TimeFilterType>()

        if(timeFilterState.hasStates(TimeFilterType.MORNING)) allDaysPreselected.add(TimeFilterType.MORNING)
        if(timeFilterState.hasStates(TimeFilterType.AFTERNOON)) allDaysPreselected.add(TimeFilterType.AFTERNOON)
        if(timeFilterState.hasStates(TimeFilterType.EVENING)) allDaysPreselected.add(TimeFilterType.EVENING)

        // When no period is checked, this returns the same empty set as the defaults.
        if(allDaysPreselected.isEmpty())
            return defaultFilters to dateFrom

        return allDaysPreselected to dateFrom
    }

    //endregion

    //region Utils

    companion object {
        /**
         * An empty set means every term passes.
         */
        private val defaultFilters = emptySet<TimeFilterType>()
    }

    /**
     * An unsuccessful response is thrown as ResponseException, so the stream ends in onError
     * instead of delivering data.
     */
    private fun handleResponse(response: ResponseWrapper<SupplyTermResponse>): SupplyTermDataItem =
        if(response.isSuccessful) response.body.data else throw ResponseException(response)

    /**
     * Hours 0 to 11 are morning, 12 to 16 are afternoon and 17 to 23 are evening, so every hour
     * falls into exactly one period.
     */
    private fun Int.isInMorning() = this < 12
    private fun Int.isInAfternoon() = this in 12..16
    private fun Int.isInEvening() = this >= 17

    //endregion
}
