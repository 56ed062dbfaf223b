package cz.zalvidor.domain.models.filters.model

import cz.zalvidor.domain.enums.filters.TimeFilterType
import cz.zalvidor.domain.models.filters.ui.TimeRangeFilterDataItem

/**
 * Editing state of a time range filter: the selected parts of the day (any of morning, afternoon
 * and evening) or a custom time range, read from the filter and turned back into its from/to values.
 */
class TimeRangeFilterState(private val item: TimeRangeFilterDataItem) {

    /**
     * Holds either CUSTOM alone or any mix of the day parts; toggleState keeps the two apart.
     */
    private val states: MutableSet<TimeFilterType> = mutableSetOf()

    var customTimeFrom: String? = null
    var customTimeTo: String? = null

    init {
        val from = item.from
        val to = item.to
        val dayParts = listOfNotNull(
            item.morning?.let { TimeFilterType.MORNING to it },
            item.afternoon?.let { TimeFilterType.AFTERNOON to it },
            item.evening?.let { TimeFilterType.EVENING to it }
        )
        when {
            // Morning with evening is not one contiguous from/to range, so it is read from a flag
            // instead.
            item.isMorningEvening -> states.addAll(listOf(TimeFilterType.MORNING, TimeFilterType.EVENING))
            // No range at all selects nothing.
            from == null && to == null -> Unit
            else -> {
                // a range from the start of one part of the day to the end of the same or a later one
                val first = dayParts.indexOfFirst { it.second.from == from }
                // For example, from at morning's start and to at afternoon's end give indices 0
                // and 1, selecting both. An unmatched time, or a to ending before from's part,
                // falls back to CUSTOM. Indices count only the parts the item has.
                val last = dayParts.indexOfFirst { it.second.to == to }
                if (first != -1 && last >= first) {
                    dayParts.subList(first, last + 1).forEach { states.add(it.first) }
                } else {
                    states.add(TimeFilterType.CUSTOM)
                    customTimeFrom = from
                    customTimeTo = to
                }
            }
        }
    }

    fun hasStates(vararg types: TimeFilterType): Boolean = types.all { it in states }

    /**
     * The custom range excludes the parts of the day: choosing one clears the other.
     */
    fun toggleState(type: TimeFilterType) {
        if (type in states) {
            states.remove(type)
        } else {
            if (type == TimeFilterType.CUSTOM) states.clear() else states.remove(TimeFilterType.CUSTOM)
            states.add(type)
        }
    }

    /**
     * In morning, afternoon, evening order, so timeFrom is the earliest selected start and timeTo
     * the latest end. Morning with evening alone also spans the afternoon, which isMorningEvening
     * tells apart. A selected part the item lacks is skipped.
     */
    private val selectedDayParts: List<TimeRangeFilterDataItem.TimeStateWrapper>
        get() = listOfNotNull(
            item.morning.takeIf { TimeFilterType.MORNING in states },
            item.afternoon.takeIf { TimeFilterType.AFTERNOON in states },
            item.evening.takeIf { TimeFilterType.EVENING in states }
        )

    /** morning and evening without the afternoon between them */
    val isMorningEvening: Boolean
        get() = hasStates(TimeFilterType.MORNING, TimeFilterType.EVENING) && !hasStates(TimeFilterType.AFTERNOON)

    /**
     * With no state selected, both timeFrom and timeTo are null.
     */
    val timeFrom: String?
        get() = if (hasStates(TimeFilterType.CUSTOM)) customTimeFrom else selectedDayParts.firstOrNull()?.from

    val timeTo: String?
        get() = if (hasStates(TimeFilterType.CUSTOM)) customTimeTo else selectedDayParts.lastOrNull()?.to
}
