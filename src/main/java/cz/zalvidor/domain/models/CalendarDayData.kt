/*
 * Models one calendar day as a node in a singly linked chain through nextDay, holding its check-in
 * link, allowed check-out days and left and right cut flags. Forbidding a cut is sticky, so
 * setLeftCut or setRightCut cannot turn a forbidden cut back on.
 */
package cz.zalvidor.domain.models

import com.prolificinteractive.materialcalendarview.CalendarDay

class CalendarDayData(
    val day: CalendarDay,
    var nextDay: CalendarDayData? = null,
    var isCheckInDay: Boolean = false,
    var checkInDay: CalendarDayData? = null,
    var checkOutDays: MutableList<CalendarDayData> = mutableListOf(),
    var hasLeftCut: Boolean = false,
    var hasRightCut: Boolean = false,
    private var isLeftCutForbidden: Boolean = false,
    private var isRightCutForbidden: Boolean = false,
) {
    fun addCheckOutDay(day: CalendarDayData) {
        checkOutDays.add(day)
    }

    fun forbidLeftCut() {
        isLeftCutForbidden = true
        hasLeftCut = false
    }

    fun forbidRightCut() {
        isRightCutForbidden = true
        hasRightCut = false
    }

    /**
     * Starts from the following day and collects days strictly before endDay, compared by
     * CalendarDay equality. When endDay is the next node, the set is empty. When endDay is never
     * reached, the rest of the chain is returned.
     */
    fun getDaysUntil(endDay: CalendarDayData): MutableSet<CalendarDay> {
        val days = mutableSetOf<CalendarDay>()
        var nextDay = this.nextDay
        while (nextDay != null && nextDay.day != endDay.day) {
            days.add(nextDay.day)
            nextDay = nextDay.nextDay
        }
        return days
    }

    /**
     * A check-in day links checkInDay to itself.
     */
    fun markAsCheckInDay() {
        markAvailable(this)
        isCheckInDay = true
    }

    fun markAvailable(checkInDay: CalendarDayData) {
        this.checkInDay = checkInDay
    }

    fun setLeftCut() {
        hasLeftCut = !isLeftCutForbidden
    }

    fun setRightCut() {
        hasRightCut = !isRightCutForbidden
    }

    override fun toString(): String {
        return "CalendarDayData = $day, isCheckingDay =$isCheckInDay, checkOutDays = ${
            checkOutDays.joinToString(",") {
                it.day.toString()
            }
        }, left/right cut = $hasLeftCut / $hasRightCut, " +
                "left/right forbidden = $isLeftCutForbidden / $isRightCutForbidden"
    }
}
