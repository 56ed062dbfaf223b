package cz.zalvidor.ui.views.product

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** One part (left end, middle, right end) of the available or the selected stays of a dynamic term. */
class DynamicTermDecorator(private val drawable: Drawable, private val isSelected: Boolean) : DayViewDecorator {

    var days: Set<CalendarDay> = emptySet()

    /**
     * Only days in [days] are decorated; the default empty set decorates nothing.
     */
    override fun shouldDecorate(day: CalendarDay) = days.contains(day)

    override fun decorate(view: DayViewFacade) {
        // White text goes only on the selected stays; the available ones keep the calendar's text
        // colour.
        if (isSelected) {
            view.addSpan(ForegroundColorSpan(Color.WHITE))
        }
        view.setBackgroundDrawable(drawable)
    }
}
