/*
 * Maps a term item to a calendar day by converting its startDay to a local date. MAPPER is a
 * shared instance for reuse.
 */
package cz.zalvidor.ui.activities.contents.shopping

import com.prolificinteractive.materialcalendarview.CalendarDay
import cz.zalvidor.domain.network.responses.payment.supply_variant.TermDataItem

internal class TermDayMapper : Function1<TermDataItem, CalendarDay?> {
    override fun invoke(it: TermDataItem): CalendarDay? {
        return CalendarDay.from(it.startDay.toLocalDate())
    }

    companion object {
        val MAPPER = TermDayMapper()
    }
}
