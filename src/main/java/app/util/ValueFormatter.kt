/*
 * Turns distances, prices, ratings, GPS coordinates, phone numbers, addresses, URLs and enum
 * constants into display or API text. The price, rating and GPS formatters are each built once on
 * first use and then reused through the private getters, while the phone formatter is built fresh
 * on every call. Both public address methods use one private helper, which joins street, city,
 * city part and zip code with the separator it is given. Every nullable input returns an empty
 * string when it is null.
 */
package app.util

import app.res.StringIds2
import cz.zalvidor.app.App
import cz.zalvidor.domain.db_entities.base.address.IBaseAddress
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/** General value formatter. */
object ValueFormatter {
    /** Price formatter. */
    private val priceFormatterLazy = lazy {
        (NumberFormat.getInstance() as DecimalFormat).apply {
            // The symbols must be assigned back after editing, because DecimalFormat's getter
            // returns a copy.
            decimalFormatSymbols = decimalFormatSymbols.apply {
                groupingSeparator = ' '
                decimalSeparator = ','
            }
        }
    }

    /** Rating formatter. */
    private val ratingFormatterLazy = lazy {
        (NumberFormat.getInstance() as DecimalFormat).apply {
            // This always gives one decimal digit, so 4.0 becomes "4,0" and 3.76 becomes "3,8".
            minimumFractionDigits = 1
            maximumFractionDigits = 1
            decimalFormatSymbols = decimalFormatSymbols.apply {
                decimalSeparator = ','
            }
        }
    }

    /** GPS number formatter. */
    private val gpsFormatterLazy = lazy {
        val symbols = DecimalFormatSymbols.getInstance().apply {
            decimalSeparator = '.'
        }
        // With the pattern's five-digit maximum, the output always has exactly five decimals and
        // no grouping, so 50.1 becomes "50.10000".
        DecimalFormat("##.#####", symbols).apply {
            minimumFractionDigits = 5
        }
    }

    fun formatDistance(distance: Int): String {
        // A distance of 999 uses meters, 1500 is passed on as 1.5f to the km string, and 12000 is
        // passed on as 12.0f to the kms string.
        val formattedDistance = when {
            distance < 1000 -> App.getString(StringIds2.distance_in_meters, distance) // m
            distance < 10000 -> App.getString(StringIds2.distance_in_km, distance / 1000f) // km
            else -> App.getString(StringIds2.distance_in_kms, distance / 1000f) // kms
        }
        return formattedDistance
    }

    fun formatPriceValue(value: Double?): String = value?.let { getPriceFormatter().format(it) } ?: ""

    fun formatRatingValue(value: Double?): String = value?.let { getRatingFormatter().format(it) } ?: ""

    fun formatFullAddress(address: IBaseAddress?): String {
        if (address == null) return ""
        val stringBuilder = StringBuilder()
        // The name goes first, and the street block follows it on a new line.
        if (address.name != null) stringBuilder.append(address.name) // Name of address.
        val streetInfo = formatAddress(address, "\n")
        if (streetInfo.isNotBlank()) { // Street address.
            if (stringBuilder.isNotEmpty()) stringBuilder.append('\n')
            stringBuilder.append(streetInfo)
        }
        // This trim removes spaces and control characters from both ends.
        return stringBuilder.toString().trim { it <= ' ' }
    }

    fun stripUrlScheme(url: String?): String {
        if (url.isNullOrBlank()) return ""
        var strippedUrl = url
        // Only one trailing slash is removed, and this happens before the scheme is stripped.
        if (strippedUrl.endsWith("/")) strippedUrl = strippedUrl.substring(0, strippedUrl.length - 1)
        val regex = "^https?://".toRegex()
        return strippedUrl.replace(regex, "")
    }

    fun formatPhoneNumber(number: Long?): String {
        if (number == null) return ""
        val format = NumberFormat.getInstance() as DecimalFormat
        val symbols = format.decimalFormatSymbols
        // Digits are grouped by the default locale's grouping size, with spaces between groups,
        // and the result is prefixed with "+".
        symbols.groupingSeparator = ' '
        format.decimalFormatSymbols = symbols
        return "+${format.format(number)}"
    }

    fun formatPrice(price: BigDecimal): String = getPriceFormatter().format(price)

    fun formatGpsNumber(value: Double?): String = value?.let { getGpsFormatter().format(it) } ?: ""

    fun formatBasicAddress(data: IBaseAddress): String = formatAddress(data, ", ")

    fun convertEnumToApiFormat(value: Enum<*>): String {
        // Using toString means an overridden toString is respected, so FOO_BAR becomes "foo-bar".
        return value.toString().lowercase(Locale.getDefault()).replace("_", "-")
    }

    private fun formatAddress(address: IBaseAddress?, joinText: String): String {
        if (address == null) return ""
        val stringBuilder = StringBuilder()
        if (address.street != null) stringBuilder.append(address.street)
        // A null or blank city is skipped, and no separator is added for it.
        val city = address.city ?: ""
        if (city.isNotBlank()) {
            if (stringBuilder.isNotEmpty()) stringBuilder.append(joinText)
            stringBuilder.append(city)
        }
        val cityPart = address.cityPart
        if (!cityPart.isNullOrBlank()) {
            stringBuilder.append(joinText)
            stringBuilder.append(cityPart)
        }
        val zipCode = address.zipCode
        if (!zipCode.isNullOrBlank()) {
            stringBuilder.append(joinText)
            stringBuilder.append(zipCode)
        }
        return stringBuilder.toString().trim { it <= ' ' }
    }

    private fun getGpsFormatter() : DecimalFormat {
        return gpsFormatterLazy.value
    }

    private fun getPriceFormatter() : DecimalFormat {
        return priceFormatterLazy.value
    }

    private fun getRatingFormatter() : DecimalFormat {
        return ratingFormatterLazy.value
    }
}
