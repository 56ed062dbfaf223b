/*
 * Marks days that are both a holiday and a friend's birthday with a single combined icon.
 */
package cz.zalvidor.ui.views.product

import android.text.style.ImageSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import cz.zalvidor.app.App
import app.res.Drawables

class HolidayBirthdayDecorator(
        private val coordinator: HolidayBirthdayCoordinator
) : DayViewDecorator {

    /**
     * Both checks must pass. The holiday check skips selected days, so a selected day never gets
     * this icon, whatever the birthday check returns.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean =
            coordinator
                    .birthdayDecorator
                    .shouldDecorate(day) && coordinator.holidayDecorator.shouldDecorate(day)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ImageSpan(App.getAppContext(), Drawables.ic_calendar_birthday_holiday))
    }


}
