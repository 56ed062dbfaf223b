/*
 * Disables every calendar day not in availableDays. The set is kept by reference, so later changes
 * to it alter what shouldDecorate returns.
 */
package cz.zalvidor.ui.views.product

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class DisabledDayDecorator(private val availableDays: MutableSet<CalendarDay>) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay) = !availableDays.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }
}
