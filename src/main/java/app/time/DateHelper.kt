/*
 * Stateless helpers for dates on Android: truncating dates to the start of their day, counting
 * days between dates, turning second counts into hour and countdown text, and building localized
 * labels for single dates and date ranges. The label methods read string resources through a
 * Context and leave the date text itself to DateWrapper and RangeWrapper formatting.
 * formatDateOrRange relies on isSameDay to choose its branch; no method keeps state between calls.
 */
package app.time

import android.content.Context
import android.text.format.DateUtils
import app.res.R
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.RangeWrapper
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateHelper {

    /**
     * utc de-facto timestamp of start of (only) the day of given date, no matter which time of day the date has
     * produced instance of Calendar class is with UTC timezone
     */
    fun utcDayStartMillis(date: Date): Long {
        // Fields are zeroed in the default zone before the zone is switched; as Calendar
        // recomputes millis lazily from its fields, the local date is then read as midnight UTC.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        return calendar.timeInMillis
    }

    fun cetTimeZone(): TimeZone = TimeZone.getTimeZone("CET")

    fun relativeTimeString(time: Date): String {
        val now = System.currentTimeMillis()
        // Minute resolution keeps spans under a minute from being reported in seconds.
        return DateUtils.getRelativeTimeSpanString(time.time, now, DateUtils.MINUTE_IN_MILLIS).toString()
    }

    fun now(): Long = System.currentTimeMillis()

    /**
     * Formats the whole hours contained in the given number of seconds.
     */
    fun formatHoursTillEnd(context: Context, endTime: Long): String {
        // endTime is a count of seconds, not a timestamp; integer division drops the remainder, so
        // 7199 gives 1.
        return context.getString(R.string.detail_till_end_hours, endTime / 3600)
    }

    // duration is in seconds, shown as hours, minutes and seconds
    fun formatCountdown(context: Context?, duration: Long): String {
        if (context == null) {
            return ""
        }
        // Splits seconds into total hours, minutes within the hour and seconds within the minute:
        // 3725 gives 1, 2 and 5.
        return context.getString(R.string.detail_till_end_countdown,
                duration / 3600,
                duration / 60 % 60,
                duration % 60)
    }

    fun toHours(duration: Long): Long {
        return duration / 3600
    }

    /**
     * Get both date and time information
     */
    fun formatDateOrRange(context: Context?, fuzzy: Boolean, start: DateWrapper, end: DateWrapper?): String {
        val tillEndDate: String
        // Fuzzy mode always gives an empty string; otherwise a past start with an end shows the
        // end, a single-day item shows the start, and other cases show the range, or nothing
        // without an end.
        if (!fuzzy) {
            if (start.isPast() && end != null) {
                tillEndDate = end.formatDateTime()
            } else if (isSameDay(start, end)) {
                tillEndDate = start.formatDateTime()
            } else {
                tillEndDate = if (end == null) {
                    ""
                } else {
                    val dateRange = RangeWrapper.create(start, end)
                    val separator = context?.getString(R.string.delimiter_dash) ?: "-"
                    dateRange.withSeparator(separator)
                    dateRange.to()
                }

            }
        } else {
            tillEndDate = ""
        }

        return tillEndDate
    }

    /**
     * Two nulls count as the same day, since each field comparison is then null == null.
     */
    fun isSameDay(date1: DateWrapper?, date2: DateWrapper?): Boolean {
        val sameDay: Boolean = date1?.year() == date2?.year() &&
            date1?.month() == date2?.month() &&
            date1?.day() == date2?.day()

        return sameDay
    }

    fun daysBetween(start: Date?, end: Date?): Int {
        if (start == null || end == null) {
            return 0
        }

        // Only start is truncated to its local midnight; the conversion truncates toward zero, so
        // an end 47 hours after that midnight gives 1.
        val calendar = Calendar.getInstance()
        calendar.time = start
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val endTime = end.time
        val startTime = calendar.time.time
        val diff = endTime - startTime

        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    fun formatDateRange(context: Context, dateTimeFrom: DateWrapper?, dateTimeTo: DateWrapper?): String {
        // The label depends on which ends are present; with both null the result is an empty
        // string.
        return when {
            dateTimeFrom == null && dateTimeTo != null -> {
                if (dateTimeTo.isToday()) {
                    context.getString(R.string.date_range_today)
                } else if (dateTimeTo.isTomorrow()) {
                    context.getString(R.string.date_range_today_tomorrow)
                } else {
                    context.getString(R.string.date_range_to, dateTimeTo.formatWithDayName())
                }
            }
            dateTimeFrom != null && dateTimeTo == null -> {
                if (dateTimeFrom.isToday() || dateTimeFrom.isPast()) {
                    context.getString(R.string.date_range_anytime)
                } else {
                    context.getString(R.string.date_range_from, dateTimeFrom.formatWithDayName())
                }
            }
            dateTimeFrom != null && dateTimeTo != null -> {
                when {
                    dateTimeFrom.isSameDate(dateTimeTo) -> {
                        when {
                            dateTimeFrom.isToday() -> context.getString(R.string.date_range_today)
                            dateTimeFrom.isTomorrow() -> context.getString(R.string.date_range_tomorrow)
                            else -> dateTimeFrom.formatWithDayName()
                        }
                    }
                    dateTimeFrom.isToday() && dateTimeTo.isTomorrow() -> context.getString(R.string.date_range_today_tomorrow)
                    // Reached only after the same-date and today-tomorrow cases, so it covers
                    // today-started ranges ending further ahead yet within isWithinNextWeek.
                    dateTimeFrom.isToday() && dateTimeTo.isWithinNextWeek() -> context.getString(R.string.date_range_next_seven_days)
                    else -> {
                        val dateRange = RangeWrapper.create(dateTimeFrom, dateTimeTo)
                        val separator = context.getString(R.string.delimiter_dash)
                        dateRange.withSeparator(separator)
                        dateRange.toWithDayName()
                    }
                }
            }
            else -> ""
        }
    }
}
