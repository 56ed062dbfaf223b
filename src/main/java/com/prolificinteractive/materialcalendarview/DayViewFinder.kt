package com.prolificinteractive.materialcalendarview

import android.view.View
import android.view.ViewGroup

/** Finds the view of a day in a calendar (DayView is package-private in the library). */
object DayViewFinder {

    fun findDayView(widget: MaterialCalendarView, day: CalendarDay): View? = find(widget, day)

    private fun find(view: View, day: CalendarDay): View? = when {
        // isShown skips a matching view that isn't on screen, such as one on an off-screen page.
        view is DayView && view.date == day && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), day) }.firstOrNull()
        else -> null
    }
}
