/*
 * Decorates the days passed to setDays with black text and uses the base class drawable as the
 * selection drawable.
 */
package cz.zalvidor.ui.views.product

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.res.Drawables
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewFacade

class TermAvailableDecorator(context: Context, days: MutableSet<CalendarDay>) :
    DrawableDayDecorator(ContextCompat.getDrawable(context, Drawables.ic_term_available) ?: throw Resources.NotFoundException()) {

    /**
     * One span instance is shared by every decorated day.
     */
    private val textColorSpan = ForegroundColorSpan(Color.BLACK)

    init {
        setDays(days)
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(textColorSpan)
        view.setSelectionDrawable(getDrawable())
    }
}
