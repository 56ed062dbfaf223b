package cz.zalvidor.ui.views.product

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.network.responses.payment.supply_variant.HolidayDataItem
import java.util.Date

/**
 * The calendar of LocalTermActivity: only the days with terms can be chosen, between the first and the last month
 * of the terms; public holidays and the user's friends' birthdays are marked.
 */
class ExpandableCalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val calendarView = MaterialCalendarView(context)

    private val holidayBirthdayCoordinator = HolidayBirthdayCoordinator()

    private val availableDays = mutableSetOf<CalendarDay>()

    private var onDateSelected: ((CalendarDay) -> Unit)? = null

    init {
        addView(calendarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
        // The decorator is given availableDays itself, so setAvailableDates clears and refills
        // this set rather than replacing it.
        calendarView.addDecorator(DisabledDayDecorator(availableDays))
        holidayBirthdayCoordinator.attachDecorators(calendarView)
        // This listener also hears deselection; only a selection reaches onDateSelected.
        calendarView.setOnDateChangedListener { _, date, selected ->
            if (selected) onDateSelected?.invoke(date)
        }
    }

    fun setOnDateSelectedListener(listener: (CalendarDay) -> Unit) {
        onDateSelected = listener
    }

    fun setUserFriends(friends: List<UserFriend>) {
        holidayBirthdayCoordinator.userFriends = friends
        // Decorators are re-evaluated only on invalidation, so new birthdays show at once.
        calendarView.invalidateDecorators()
    }

    fun setPublicHolidays(holidays: List<HolidayDataItem>) {
        holidayBirthdayCoordinator.setPublicHolidays(holidays)
        calendarView.invalidateDecorators()
    }

    /** selects [day] and shows its month; the listener hears of it only if [notify] */
    fun setSelectedDate(day: CalendarDay, notify: Boolean) {
        calendarView.setDateSelected(day, true)
        // Moves the shown month to the day, so a selected day outside the current month is
        // visible.
        calendarView.setCurrentDate(day)
        if (notify) onDateSelected?.invoke(day)
    }

    /** the days (as millis of their start) that have terms, shown from [minDate] to [maxDate] */
    fun setAvailableDates(dates: Set<Long>, minDate: Date?, maxDate: Date?) {
        availableDays.clear()
        // Each millis value becomes its calendar day; two values in the same day give one entry.
        availableDays.addAll(dates.map { CalendarDay.from(Date(it)) })
        calendarView.state().edit()
            .setMinimumDate(minDate)
            .setMaximumDate(maxDate)
            .commit()
        // Redraws so the disabled days follow the refilled set.
        calendarView.invalidateDecorators()
    }
}
