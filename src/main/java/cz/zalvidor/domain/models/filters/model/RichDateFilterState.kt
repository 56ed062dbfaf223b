/*
 * Works out which date option a range filter shows from its from and to dates, lets the screen
 * toggle options, and maps the choice back to dates. The constructor always picks exactly one
 * state, and toggling keeps zero or one. dateFrom and dateTo read the current state, and for the
 * next-seven-days option they are recomputed from the current day on every read.
 */
package cz.zalvidor.domain.models.filters.model

import cz.zalvidor.domain.models.filters.ui.DateRangeFilterDataItem
import cz.zalvidor.utils.wrappers.DateWrapper
import org.joda.time.LocalDate

/**
 * Editing state of a rich date range filter: any time, the next seven days or a custom range,
 * read from the filter and turned back into its from/to dates.
 */
class RichDateFilterState(item: DateRangeFilterDataItem) {

    enum class DateState {
        ANYTIME,
        NEXT_SEVEN_DAYS,
        CUSTOM
    }

    /**
     * At most one option is held. When the set is empty, dateFrom and dateTo give null, the same
     * as ANYTIME.
     */
    private val states: MutableSet<DateState> = mutableSetOf()

    /** the selected option; at most one */
    val dateStates: Set<DateState>
        get() = states

    var customDateFrom: DateWrapper? = null
    var customDateTo: DateWrapper? = null

    init {
        val from = item.from
        val to = item.to
        when {
            from == null && to == null -> states.add(DateState.ANYTIME)
            // Matches only when from is today and to is seven days ahead, compared by day. Saved
            // the day before, the same dates fall through to CUSTOM.
            from != null && from.isSameDay(today()) && to != null && to.isSameDay(inSevenDays()) -> states.add(DateState.NEXT_SEVEN_DAYS)
            else -> {
                states.add(DateState.CUSTOM)
                // CUSTOM keeps the filter's own dates, and either of them may be null.
                customDateFrom = from
                customDateTo = to
            }
        }
    }

    fun hasDateStates(vararg dateStates: DateState): Boolean = dateStates.all { it in states }

    /**
     * Toggling the chosen option empties the set, while choosing another option replaces it.
     */
    fun toggleDateState(dateState: DateState) {
        if (dateState in states) {
            states.remove(dateState)
        } else {
            states.clear()
            states.add(dateState)
        }
    }

    val dateFrom: DateWrapper?
        get() = when {
            hasDateStates(DateState.NEXT_SEVEN_DAYS) -> today()
            hasDateStates(DateState.CUSTOM) -> customDateFrom
            else -> null
        }

    val dateTo: DateWrapper?
        get() = when {
            hasDateStates(DateState.NEXT_SEVEN_DAYS) -> inSevenDays()
            hasDateStates(DateState.CUSTOM) -> customDateTo
            else -> null
        }

    /**
     * Start of the current local day in the default time zone, as epoch millis.
     */
    private fun today(): DateWrapper = DateWrapper.fromMillis(LocalDate.now().toDateTimeAtStartOfDay().millis)

    private fun inSevenDays(): DateWrapper = DateWrapper.fromMillis(LocalDate.now().plusDays(7).toDateTimeAtStartOfDay().millis)
}
