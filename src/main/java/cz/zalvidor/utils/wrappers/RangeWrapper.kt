/*
 * Formats a date range, with optional start and end times, into display text, and passes it
 * between Android components as a Parcelable. Instances come from create, which keeps the default
 * space separator, or from CREATOR. withSeparator can change the separator later, and to and
 * toWithDayName read it each time they build text. Both formatters handle the same cases: a single
 * day, a shortened start date when the month and year match, and otherwise full dates on both
 * sides.
 */
package cz.zalvidor.utils.wrappers

import android.os.Parcel
import android.os.Parcelable

class RangeWrapper internal constructor(
		val dateFrom: DateWrapper,
		val dateTo: DateWrapper,
		private var separator: String = " ",
		private val timeFrom: String,
		private val timeTo: String
) : Parcelable {

	private val sameMonth: Boolean = dateFrom.month() == dateTo.month() && dateFrom.year() == dateTo.year()
	private val sameYear: Boolean = sameMonth && dateFrom.year() == dateTo.year()
	private val timeFromWithSpace: String = if (timeFrom.isNotBlank()) " $timeFrom" else ""
	private val timeToWithSpace: String = if (timeTo.isNotBlank()) " $timeTo" else ""

	fun to(): String {
		return if (dateFrom.isSameDay(dateTo)) {
			// With a start time the result is full date, start time, " - ", then timeTo appended
			// unchecked; with a blank timeFrom, both times are omitted.
			if (dateFrom.isSameDay(dateTo) && timeFrom.isNotBlank()) {
				dateFrom.fullDate() + timeFromWithSpace + " - " + timeTo
			} else {
				dateFrom.fullDate()
			}
		} else {
			// Only the start date is shortened, and the end date is always written in full. For
			// example, the 3rd to the 5th of one month with no times gives dateFrom.dayOnly() +
			// separator + dateTo.fullDate().
			val dateFromString = when {
				// Načasovanie, rok sa zhoduje. Zobrazí iba dni, bez mesiaca
				sameYear && timeFrom.isBlank() -> dateFrom.dayOnly()
				// Načasovanie, mesiac sa zhoduje. Zobrazí iba dni, mesiac
				sameMonth && timeFrom.isNotBlank() -> dateFrom.dayAndMonth() + timeFromWithSpace
				// Načasovanie, mesiac sa zhoduje. Zobrazí iba dni, mesiac
				sameMonth -> dateFrom.dayAndMonth()
				timeFrom.isNotBlank() -> dateFrom.fullDate() + timeFromWithSpace
				// Základné zobrazenie
				else -> dateFrom.fullDate()
			}
			// The separator defaults to one space; timeToWithSpace already carries its own leading
			// space.
			dateFromString + separator + if (timeTo.isNotBlank()) {
				dateTo.fullDate() + timeToWithSpace
			} else {
				dateTo.fullDate()
			}
		}
	}

	/**
	 * Uses the same case selection as to(), but puts the capitalized dayName() directly before
	 * each date, with no space added between them.
	 */
	fun toWithDayName(): String {
		return if (dateFrom.isSameDay(dateTo)) {
			if (dateFrom.isSameDay(dateTo) && timeFrom.isNotBlank()) {
				dateFrom.dayName().capitalize() + dateFrom.fullDate() + timeFromWithSpace + " - " + timeTo
			} else {
				dateFrom.dayName().capitalize() + dateFrom.fullDate()
			}
		} else {
			val dateFromString = when {
				// Načasovanie, rok sa zhoduje. Zobrazí iba dni, bez mesiaca
				sameYear && timeFrom.isBlank() -> dateFrom.dayName().capitalize() + dateFrom.dayOnly()
				// Načasovanie, mesiac sa zhoduje. Zobrazí iba dni, mesiac
				sameMonth && timeFrom.isNotBlank() -> dateFrom.dayName().capitalize() + dateFrom.dayAndMonth() + timeFromWithSpace
				// Načasovanie, mesiac sa zhoduje. Zobrazí iba dni, mesiac
				sameMonth -> dateFrom.dayName().capitalize() + dateFrom.dayAndMonth()
				timeFrom.isNotBlank() -> dateFrom.dayName().capitalize() + dateFrom.fullDate() + timeFromWithSpace
				// Základné zobrazenie
				else -> dateFrom.dayName().capitalize() + dateFrom.fullDate()
			}
			dateFromString + separator + if (timeTo.isNotBlank()) {
				dateTo.dayName().capitalize() + dateTo.fullDate() + timeToWithSpace
			} else {
				dateTo.dayName().capitalize() + dateTo.fullDate()
			}
		}
	}

	/**
	 * Changes this instance and returns it for chaining, so every holder of the object sees the
	 * new separator, and writeToParcel writes it too.
	 */
	fun withSeparator(separator: String): RangeWrapper {
		this.separator = separator
		return this
	}

	companion object {
		fun create(
				dateFrom: DateWrapper,
				dateTo: DateWrapper,
				timeFrom: String = "",
				timeTo: String = ""
		): RangeWrapper {
			return RangeWrapper(dateFrom, dateTo, timeFrom = timeFrom, timeTo = timeTo)
		}

		@JvmField
		val CREATOR: Parcelable.Creator<RangeWrapper> = object : Parcelable.Creator<RangeWrapper> {
			// Reads the fields in the order writeToParcel writes them: both dates, then separator,
			// timeFrom and timeTo. A change to either method must be mirrored in the other.
			override fun createFromParcel(parcel: Parcel) =
					RangeWrapper(
							parcel.readParcelable(RangeWrapper::class.java.classLoader)!!,
							parcel.readParcelable(RangeWrapper::class.java.classLoader)!!,
							parcel.readString(),
							parcel.readString(),
							parcel.readString())

			override fun newArray(size: Int) = arrayOfNulls<RangeWrapper?>(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(dateFrom, flags)
		parcel.writeParcelable(dateTo, flags)
		parcel.writeString(separator)
		parcel.writeString(timeFrom)
		parcel.writeString(timeTo)
	}
}
