/*
 * Shows the current date in bold black text.
 */
package cz.zalvidor.ui.views.product

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class TodayDecorator : DayViewDecorator {

    /**
     * Set once at construction and never refreshed, so the marked day is the date the decorator
     * was created.
     */
    private val today = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay): Boolean =
        today == day

    /**
     * Both spans go on the same day, so the colour and the weight combine.
     */
    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(Color.BLACK))
        view.addSpan(StyleSpan(Typeface.BOLD))
    }

}
