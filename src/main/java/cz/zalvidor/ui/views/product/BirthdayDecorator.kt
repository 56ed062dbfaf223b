/*
 * Calendar decorator that adds a birthday icon span to days on which any of the coordinator's
 * userFriends has a birthday, judged by isSameDateInYear. Days the coordinator lists as selected
 * are skipped.
 */
package cz.zalvidor.ui.views.product

import android.text.style.ImageSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import cz.zalvidor.app.App
import cz.zalvidor.utils.wrappers.DateWrapper
import app.res.Drawables

class BirthdayDecorator(private val coordinator: HolidayBirthdayCoordinator) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean {
        val date = DateWrapper.fromDate(day.date)
        // Selected days are excluded before friends are checked, so a selected birthday gets no
        // icon from this decorator.
        if (coordinator.selectedDays.contains(day)) {
            return false
        }
        coordinator.userFriends.forEach {
            if (coordinator.isSameDateInYear(date, it.birthday)) {
                return true
            }
        }
        return false
    }

    override fun decorate(view: DayViewFacade) {
        val context = App.getAppContext()
        val imagespan = ImageSpan(context, Drawables.ic_calendar_birthday)
        view.addSpan(imagespan)
    }
}
