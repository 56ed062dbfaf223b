package cz.zalvidor.utils.wrappers

import android.os.Parcel
import android.os.Parcelable

/**
 * A phone number: the country prefix (420) and the national number (9 digits, as in the Czech and Slovak plans).
 * Whole form, as the API and the preferences carry it: "+420123456789"; reading it also takes spaces and no "+".
 */
class PhoneWrapper(val prefix: Int, val number: Int) : Parcelable {

	val stringValue: String
		get() = "+$prefix$number"

	fun prefix(): Int = prefix

	// the whole number (the national one is the property number)
	fun number(): String = stringValue

	fun fullNumber(): String = stringValue

	fun asString(): String = stringValue

	/**
	 * Compares the two numbers, so the same phone number read from different spacing gives equal
	 * wrappers.
	 */
	override fun equals(other: Any?): Boolean = other is PhoneWrapper && other.prefix == prefix && other.number == number

	/**
	 * Uses the same two fields as equals, so equal wrappers hash alike.
	 */
	override fun hashCode(): Int = 31 * prefix + number

	override fun toString(): String = stringValue

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(prefix)
		parcel.writeInt(number)
	}

	companion object {

		private const val NATIONAL_LENGTH = 9

		// null when the text is not a whole phone number
		fun fromString(value: String): PhoneWrapper? {
			val digits = value.replace(" ", "").removePrefix("+")
			// It takes 10 to 12 digits: 1 to 3 for the prefix and the last 9 for the national
			// number. "+420 123 456 789" gives 420 and 123456789. Nine digits alone give null,
			// having no prefix.
			if (digits.length <= NATIONAL_LENGTH || digits.length > NATIONAL_LENGTH + 3 || !digits.all(Char::isDigit)) return null
			return PhoneWrapper(digits.dropLast(NATIONAL_LENGTH).toInt(), digits.takeLast(NATIONAL_LENGTH).toInt())
		}

		fun from(value: String): PhoneWrapper =
				fromString(value) ?: throw IllegalArgumentException("not a phone number: $value")

		@JvmField
		val CREATOR: Parcelable.Creator<PhoneWrapper> = object : Parcelable.Creator<PhoneWrapper> {
			// Must read in the order writeToParcel writes: prefix, then number.
			override fun createFromParcel(parcel: Parcel) = PhoneWrapper(parcel.readInt(), parcel.readInt())

			override fun newArray(size: Int) = arrayOfNulls<PhoneWrapper?>(size)
		}
	}
}
