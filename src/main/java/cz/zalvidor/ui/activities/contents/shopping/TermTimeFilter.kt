package cz.zalvidor.ui.activities.contents.shopping

import cz.zalvidor.domain.enums.filters.TimeFilterType
import cz.zalvidor.utils.wrappers.DateWrapper
import org.joda.time.DateTime

// The part of the day a term starts in, by the hours LocalTermViewModel filters terms with
internal val DateWrapper.timeFilterType: TimeFilterType
    get() {
        val hourOfDay = DateTime(date).hourOfDay().get()
        // Hours 0–11 count as morning, 12–16 as afternoon and 17–23 as evening, in the default
        // time zone that DateTime uses.
        return when {
            hourOfDay < 12 -> TimeFilterType.MORNING
            hourOfDay < 17 -> TimeFilterType.AFTERNOON
            else -> TimeFilterType.EVENING
        }
    }
