package cz.zalvidor.ui.views.product

import android.graphics.drawable.Drawable
import com.prolificinteractive.materialcalendarview.CalendarDay

/** Marks the days of terms with [drawable]; days are added as the terms come. */
class TermDrawableDecorator(drawable: Drawable) : DrawableDayDecorator(drawable) {

    fun addDays(days: Set<CalendarDay>) {
        // Adds to the days already marked; none are ever removed, so repeated calls only
        // accumulate.
        this.days.addAll(days)
    }
}
