/*
 * Wraps one TermDrawableDecorator built from the local-term icon. Callers attach it to a calendar
 * view and add days to it one at a time.
 */
package cz.zalvidor.ui.views.product

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.res.Drawables

class LocalTermDecorator(context: Context) {

    private val decorator: TermDrawableDecorator

    init {
        // A missing drawable makes construction fail with Resources.NotFoundException instead of
        // leaving the decorator without an image.
        val localDrawable = ContextCompat.getDrawable(context, Drawables.ic_term_local)
                ?: throw Resources.NotFoundException()
        decorator = TermDrawableDecorator(localDrawable)
    }

    fun attachTo(calendarView: MaterialCalendarView) =
            calendarView.addDecorator(decorator)

    fun addTerm(term: CalendarDay) = decorator.addDays(setOf(term))

}
