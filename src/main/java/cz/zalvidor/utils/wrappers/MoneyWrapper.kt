package cz.zalvidor.utils.wrappers

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

/**
 * An amount of money in the currency of the app's locale, which App sets from the flavour's locale_language and
 * locale_country at start (sk-SK: euro, cs-CZ: Czech crowns).
 * API form: the plain decimal number ("199.5"). Display form: the amount with a space between thousands, a decimal
 * comma and two decimals only when there is a fraction, then the currency symbol ("1 299 Kč", "4,90 €").
 */
class MoneyWrapper(val amount: BigDecimal) : Parcelable {

	fun amount(): BigDecimal = amount

	val decimalAmount: BigDecimal
		get() = amount

	val doubleAmount: Double
		get() = amount.toDouble()

	// The app knows no exchange rate: the amount stays in the app's currency, the one the trackers report with it
	fun convertToCzk(): BigDecimal = amount

	fun isZero(): Boolean = amount.signum() == 0

	fun isFree(): Boolean = isZero()

	fun format(): String {
		// The separators are set here whatever the locale's own are. Only the currency symbol
		// follows the locale.
		val symbols = DecimalFormatSymbols.getInstance().apply {
			groupingSeparator = ' '
			decimalSeparator = ','
		}
		// 4.9 has scale 1, so it gives "4,90 €"; 1299.00 strips to scale 0, so it gives "1 299
		// Kč".
		val pattern = if (amount.stripTrailingZeros().scale() > 0) "#,##0.00" else "#,##0"
		return DecimalFormat(pattern, symbols).format(amount) + " " + currency.getSymbol(Locale.getDefault())
	}

	fun formatted(): String = format()

	val formatted: String
		get() = format()

	val formattedText: String
		get() = format()

	val text: String
		get() = format()

	fun formatValueCurrency(): String = format()

	fun toDisplayString(): String = format()

	fun toSpannable(): Spannable = SpannableString(format())

	override fun toString(): String = amount.toPlainString()

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The plain string keeps the scale, so "4.90" comes back as 4.90 and not as 4.9.
		parcel.writeString(amount.toPlainString())
	}

	companion object {

		/**
		 * Read from the default locale on every call. Currency.getInstance throws
		 * IllegalArgumentException for a locale with no supported country.
		 */
		private val currency: Currency
			get() = Currency.getInstance(Locale.getDefault())

		val ZERO = MoneyWrapper(BigDecimal.ZERO)

		fun zero(): MoneyWrapper = ZERO

		fun of(amount: BigDecimal): MoneyWrapper = MoneyWrapper(amount)

		// reads the API form; a text that is not a number is an error
		fun parse(value: String): MoneyWrapper = MoneyWrapper(BigDecimal(value.trim()))

		fun asMoney(value: String): MoneyWrapper = parse(value)

		@JvmField
		val CREATOR: Parcelable.Creator<MoneyWrapper> = object : Parcelable.Creator<MoneyWrapper> {
			override fun createFromParcel(parcel: Parcel) = parse(parcel.readString()!!)

			override fun newArray(size: Int) = arrayOfNulls<MoneyWrapper?>(size)
		}
	}
}
