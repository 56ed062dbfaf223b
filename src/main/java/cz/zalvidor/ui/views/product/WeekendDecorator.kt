/*
 * Sets Saturday and Sunday dates in a medium sans-serif typeface.
 */
package cz.zalvidor.ui.views.product

import android.text.style.TypefaceSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar

class WeekendDecorator : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean {

        val calendar = day.calendar

        // Reads the weekday from the day's Calendar. For example, a day whose DAY_OF_WEEK is
        // Calendar.SUNDAY returns true, while Monday through Friday fall to else and stay
        // unstyled.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        return when (dayOfWeek) {
            Calendar.SATURDAY,
            Calendar.SUNDAY -> true
            else -> false
        }
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(TypefaceSpan("sans-serif-medium"))
    }

}
