/*
 * Implements the calendar's DayViewDecorator. The calendar asks shouldDecorate about each day and
 * calls decorate for the matches. setDays replaces the whole set of matching days.
 */
package cz.zalvidor.ui.views.product

import android.graphics.drawable.Drawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Draws [drawable] behind the days it is given. */
open class DrawableDayDecorator(private val drawable: Drawable) : DayViewDecorator {

    protected val days = mutableSetOf<CalendarDay>()

    /**
     * Copies the days, so later changes to the caller's set have no effect. The calendar shows the
     * new days only after it runs its decorators again.
     */
    fun setDays(days: Set<CalendarDay>) {
        this.days.clear()
        this.days.addAll(days)
    }

    fun getDrawable() = drawable

    override fun shouldDecorate(day: CalendarDay) = days.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(drawable)
    }
}
