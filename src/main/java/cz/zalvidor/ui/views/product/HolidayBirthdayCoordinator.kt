/*
 * Holds the holiday list, friends and selected days that three calendar decorators read through a
 * back-reference, and builds a day's text. Callers fill holidays with setPublicHolidays, assign
 * userFriends and selectedDays, and call attachDecorators to add all three decorators to a
 * calendar view.
 */
package cz.zalvidor.ui.views.product

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_room.results.user.UserFriend
import cz.zalvidor.domain.network.responses.payment.supply_variant.HolidayDataItem
import cz.zalvidor.utils.wrappers.DateWrapper
import app.resources.AppStrings as StringIds

class HolidayBirthdayCoordinator {

    fun attachDecorators(calendarView: MaterialCalendarView) {
        calendarView.addDecorators(holidayDecorator, birthdayDecorator, holidayBirthdayDecorator)
    }

    /**
     * Each decorator is given this coordinator and reads its fields on every check, so later
     * changes to the lists reach them without rebuilding.
     */
    val holidayDecorator = HolidayDecorator(this)

    val birthdayDecorator = BirthdayDecorator(this)

    val holidayBirthdayDecorator = HolidayBirthdayDecorator(this)

    var userFriends: List<UserFriend> = listOf()

    var selectedDays: Set<CalendarDay> = setOf()

    // Holiday name and friends' birthdays of the given day, one per line
    fun message(day: CalendarDay): String {
        val temp = DateWrapper.fromDate(day.date)

        // The postfix is added once after the whole joined list, not after each name, so two
        // friends give "A B\nC D" followed by the postfix. No match gives null, and that line is
        // dropped.
        val friendsBirthdays = userFriends.filter { isSameDateInYear(temp, it.birthday) }.takeIf {
            it.isNotEmpty()
        }?.joinToString(
                separator = "\n",
                postfix = App.getString(StringIds.dynamic_term_user_friend_birthdays),
                transform = { it.firstName + " " + it.lastName }
        )

        // Only the first matching holiday is named. With neither a holiday nor a birthday, the
        // result is an empty string.
        val holiday = holidays.find { it.day == day }?.holiday?.name

        return listOfNotNull(holiday, friendsBirthdays).joinToString("\n")
    }

    // Compares month and day of month, ignoring the year
    fun isSameDateInYear(first: DateWrapper, second: DateWrapper): Boolean =
            first.month == second.month && first.dayOfMonth == second.dayOfMonth

    var holidays = listOf<HolidayWrapper>()
        private set

    class HolidayWrapper(val holiday: HolidayDataItem) {
        val day = CalendarDay.from(holiday.date.date)
    }

    fun setPublicHolidays(publicHolidays: List<HolidayDataItem>) {
        holidays = publicHolidays.map {
            HolidayWrapper(it)
        }
    }
}
