package cz.zalvidor.utils.wrappers

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A point in time as the app shows it and as the API carries it.
 * API form: ISO 8601 with the offset ("2020-03-12T10:15:30+01:00"); a plain ISO date ("2020-03-12") is read as the
 * start of that day. Display forms use the device's time zone and locale (the app sets the flavour's locale):
 * date "12. 3. 2020", date and time "12. 3. 2020 14:30". Two wrappers are equal when they are the same instant.
 */
class DateWrapper private constructor(private val dateTime: DateTime) : Parcelable, Comparable<DateWrapper> {

	/**
	 * Equality, order, hash and the parcel all rest on the instant alone. The zone the value
	 * carries only affects its API form.
	 */
	val millis: Long
		get() = dateTime.millis

	// earlier instants first (the used vouchers are sorted by it)
	override fun compareTo(other: DateWrapper): Int = millis.compareTo(other.millis)

	val timestamp: Long
		get() = millis

	val timeInMillis: Long
		get() = millis

	fun toMillis(): Long = millis

	val date: Date
		get() = dateTime.toDate()

	fun toDate(): Date = date

	fun toLocalDate(): Date = date

	// calendar fields of the day in the device's time zone (month 1-12)
	private val local: DateTime
		get() = dateTime.withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()))

	fun year(): Int = local.year

	fun month(): Int = local.monthOfYear

	val month: Int
		get() = month()

	fun day(): Int = local.dayOfMonth

	val dayOfMonth: Int
		get() = day()

	// API form

	fun toApiValue(): String = API_FORMAT.print(dateTime)

	fun apiValue(): String = toApiValue()

	fun toApiString(): String = toApiValue()

	fun toRequestFormat(): String = toApiValue()

	val apiFormat: String
		get() = toApiValue()

	// display forms

	fun fullDate(): String = print("d. M. yyyy")

	fun dayOnly(): String = print("d.")

	fun dayAndMonth(): String = print("d. M.")

	// short name of the day with the space that parts it from the date that follows ("pi ")
	fun dayName(): String = print("EE") + " "

	/**
	 * The first letter of the day name becomes a capital: "pi " and "12. 3. 2020" give "Pi 12. 3.
	 * 2020".
	 */
	fun formatWithDayName(): String = dayName().replaceFirstChar { it.titlecase(Locale.getDefault()) } + fullDate()

	fun formatDateTime(): String = print("d. M. yyyy H:mm")

	fun toDateAtTime(): String = formatDateTime()

	fun formatDate(): String = fullDate()

	fun format(): String = fullDate()

	fun formatted(): String = fullDate()

	val formatted: String
		get() = fullDate()

	val formattedDate: String
		get() = fullDate()

	val readableDate: String
		get() = fullDate()

	val text: String
		get() = fullDate()

	fun toDisplayString(): String = fullDate()

	fun toDisplayFormat(): String = fullDate()

	fun toDisplayDate(): String = fullDate()

	fun displayText(): String = fullDate()

	fun displayValue(): String = fullDate()

	// seconds left until this time, 0 once it has passed
	fun tillEnd(): Long = ((millis - System.currentTimeMillis()) / 1000).coerceAtLeast(0)

	// comparisons by the calendar day in the device's time zone

	fun isSameDay(other: DateWrapper?): Boolean =
			other != null && local.toLocalDate() == other.local.toLocalDate()

	fun isSameDate(other: DateWrapper?): Boolean = isSameDay(other)

	fun isToday(): Boolean = isSameDay(now())

	/**
	 * plusDays crosses month and year ends: on 31 December, 1 January is tomorrow.
	 */
	fun isTomorrow(): Boolean = local.toLocalDate() == now().local.toLocalDate().plusDays(1)

	fun isPast(): Boolean = millis < System.currentTimeMillis()

	fun isInPast(): Boolean = isPast()

	fun isBefore(other: DateWrapper?): Boolean = other != null && millis < other.millis

	// within the seven days that start today
	fun isWithinNextWeek(): Boolean {
		val today = now().local.toLocalDate()
		val day = local.toLocalDate()
		// Today being the 10th, days 10 to 16 count and the 17th does not.
		return !day.isBefore(today) && day.isBefore(today.plusDays(7))
	}

	// the days of the advent calendar: 1 to 24 December
	fun isAdventPeriod(): Boolean = month() == DateTimeConstants.DECEMBER && day() <= 24

	/**
	 * The formatter is built on each call with the locale of that moment, so a change of default
	 * locale is picked up.
	 */
	private fun print(pattern: String): String =
			DateTimeFormat.forPattern(pattern).withLocale(Locale.getDefault()).print(local)

	override fun equals(other: Any?): Boolean = other is DateWrapper && other.millis == millis

	override fun hashCode(): Int = millis.hashCode()

	override fun toString(): String = toApiValue()

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Only the instant is written. It is read back in the device's zone, so the offset it was
		// parsed with is lost and the API form then carries the device's offset.
		parcel.writeLong(millis)
	}

	companion object {

		private val API_FORMAT = ISODateTimeFormat.dateTimeNoMillis()
		// keeps the offset the text carries; a text without one is read in the device's time zone
		private val API_PARSER = ISODateTimeFormat.dateTimeParser().withOffsetParsed()

		fun now(): DateWrapper = fromMillis(System.currentTimeMillis())

		fun get(): DateWrapper = now()

		/**
		 * The same instant as now(), and equal to it, but its API form carries the UTC offset.
		 */
		fun nowUtc(): DateWrapper = DateWrapper(DateTime.now(DateTimeZone.UTC))

		fun fromMillis(millis: Long): DateWrapper =
				DateWrapper(DateTime(millis, DateTimeZone.forTimeZone(TimeZone.getDefault())))

		fun fromTimestamp(timestamp: Long): DateWrapper = fromMillis(timestamp)

		fun asDate(millis: Long): DateWrapper = fromMillis(millis)

		fun fromDate(date: Date): DateWrapper = fromMillis(date.time)

		fun from(date: Date): DateWrapper = fromDate(date)

		fun create(date: Date): DateWrapper = fromDate(date)

		// null when the text is not an API date
		fun fromApiString(value: String): DateWrapper? = try {
			// A text with no offset, such as a plain date, is read in this zone: "2020-03-12" is
			// that day's midnight on the device. Surrounding spaces are trimmed first.
			val localChronology = ISOChronology.getInstance(DateTimeZone.forTimeZone(TimeZone.getDefault()))
			DateWrapper(API_PARSER.withChronology(localChronology).parseDateTime(value.trim()))
		} catch (e: IllegalArgumentException) {
			null
		}

		fun parse(value: String): DateWrapper? = fromApiString(value)

		@JvmField
		val CREATOR: Parcelable.Creator<DateWrapper> = object : Parcelable.Creator<DateWrapper> {
			// Reads the single long that writeToParcel wrote.
			override fun createFromParcel(parcel: Parcel) = fromMillis(parcel.readLong())

			override fun newArray(size: Int) = arrayOfNulls<DateWrapper?>(size)
		}
	}
}
