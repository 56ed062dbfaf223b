package cz.zalvidor.ui.screens.contents.shopping

import com.prolificinteractive.materialcalendarview.CalendarDay
import cz.zalvidor.domain.models.CalendarDayData
import cz.zalvidor.domain.network.responses.payment.supply_variant.HolidayDataItem
import java.util.Date

/** The calendar of a dynamic term, filled by DynamicTermViewModel. */
interface IDynamicTermScreen {

    /** the days a stay can start or last on, shown from [minDate] to [maxDate] */
    fun populateData(
        availableDays: Map<CalendarDay, CalendarDayData>,
        minDate: Date?,
        maxDate: Date?,
        publicHolidays: List<HolidayDataItem>
    )

    /** no term is left for the chosen people */
    fun showEmptyState()
}
