/*
 * Callback contract with two entry points: one delivers per-day calendar data, a first and last
 * date and holiday items together; the other clears.
 */
package app.calendar.holidays

import com.prolificinteractive.materialcalendarview.CalendarDay

import cz.zalvidor.domain.models.CalendarDayData
import cz.zalvidor.domain.network.responses.payment.supply_variant.HolidayDataItem

import java.util.Date

interface HolidayCalendarListener {
    fun onHolidaysLoaded(
            dayDataMap: Map<CalendarDay, CalendarDayData>,
            first: Date,
            last: Date,
            holidays: List<HolidayDataItem>
    )

    /**
     * Takes no arguments, unlike onHolidaysLoaded, so it carries no data.
     */
    fun reset()
}
