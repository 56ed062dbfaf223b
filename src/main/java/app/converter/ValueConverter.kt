/*
 * Room type converters that map domain values to column-friendly forms and back: dates to a
 * millisecond number, keyed enums to their key strings, lists of numbers or strings to one
 * separator-joined string, and money to a decimal string. Most stored types have a pair of
 * methods, one that reads and one that writes, and Room picks them by parameter and return type.
 * Enum readers scan the enum's constants for a matching key and log when none matches. Category,
 * image, address and premise types have only a write converter in this class.
 */
package app.converter

import androidx.room.TypeConverter
import cz.zalvidor.domain.enums.EnumKey
import cz.zalvidor.domain.enums.db.AddressTypeDb
import cz.zalvidor.domain.enums.db.CategoryTypeDb
import cz.zalvidor.domain.enums.db.ImageTypeDb
import cz.zalvidor.domain.enums.db.PremiseTypeDb
import cz.zalvidor.domain.enums.db.SocialRightTypeDb
import cz.zalvidor.domain.enums.other.SyncType
import cz.zalvidor.domain.enums.push.DebugPushType
import cz.zalvidor.domain.enums.voucher.VoucherType
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.DateWrapper
import cz.zalvidor.utils.wrappers.MoneyWrapper

class ValueConverter {

    /**
     * All three list pairs share this separator, so an item that contains it splits on read:
     * ["a;b","c"] joins to "a;b;c" and reads back as three items.
     */
    private val separator = ";"

    @TypeConverter
    fun toDate(value: Long?): DateWrapper? {
        // Null passes through in both directions; otherwise the date is rebuilt from the stored
        // millis.
        return value?.let { DateWrapper.asDate(it) }
    }

    @TypeConverter
    fun toTimestamp(value: DateWrapper?): Long? {
        return value?.millis
    }

    @TypeConverter
    fun toDebugPushType(value: String?): DebugPushType? {
        // Only constants that implement EnumKey can match; the first whose key equals the stored
        // string wins.
        val type = DebugPushType::class.java.enumConstants?.find { it is EnumKey && it.key == value }
        if (type == null) {
            // A null input returns null without logging; only a non-null key that matches no
            // constant is logged.
            value?.logError("enum creation error for $value")
        }
        return type
    }

    @TypeConverter
    fun fromDebugPushType(type: DebugPushType?): String? {
        return type?.key
    }

    @TypeConverter
    fun toVoucherType(value: String?): VoucherType? {
        val type = VoucherType::class.java.enumConstants?.find { it is EnumKey && it.key == value }
        if (type == null) {
            value?.logError("enum creation error for $value")
        }
        return type
    }

    @TypeConverter
    fun fromVoucherType(type: VoucherType?): String? {
        return type?.key
    }

    @TypeConverter
    fun toSocialRightType(value: String?): SocialRightTypeDb? {
        val type = SocialRightTypeDb::class.java.enumConstants?.find { it is EnumKey && it.key == value }
        if (type == null) {
            value?.logError("enum creation error for $value")
        }
        return type
    }

    @TypeConverter
    fun fromSocialRightType(type: SocialRightTypeDb?): String? {
        return type?.key
    }

    @TypeConverter
    fun toSyncType(value: String?): SyncType {
        val type = SyncType::class.java.enumConstants?.find { it is EnumKey && it.key == value }
        if (type == null) {
            value?.logError("enum creation error for $value")
        }
        // Unlike the other enum readers, a null or unknown key falls back to SyncType.UNKNOWN, so
        // this never returns null.
        return type ?: SyncType.UNKNOWN
    }

    @TypeConverter
    fun fromSyncType(type: SyncType?): String? {
        return type?.key
    }

    @TypeConverter
    fun splitLongs(value: String?): List<Long> {
        // Null and "" both read as an empty list; any piece that is not a number throws, e.g.
        // "1;;2" splits to ["1","","2"] and the empty piece fails toLong.
        return if (value.isNullOrEmpty()) emptyList() else value.split(separator).map { it.toLong() }
    }

    @TypeConverter
    fun joinLongs(values: List<Long>?): String? {
        // A null list is stored as null and an empty list as "", and both read back as an empty
        // list.
        return values?.joinToString(separator)
    }

    @TypeConverter
    fun splitStrings(value: String?): List<String> {
        // A list holding a single empty string joins to "" and therefore reads back as an empty
        // list.
        return if (value.isNullOrEmpty()) emptyList() else value.split(separator)
    }

    @TypeConverter
    fun joinStrings(values: List<String>?): String? {
        return values?.joinToString(separator)
    }

    @TypeConverter
    fun splitIntegers(value: String?): List<Int> {
        // Same as splitLongs, but toInt also throws for any piece outside the Int range.
        return if (value.isNullOrEmpty()) emptyList() else value.split(separator).map { it.toInt() }
    }

    @TypeConverter
    fun joinIntegers(values: List<Int>?): String? {
        return values?.joinToString(separator)
    }

    /**
     * Stores the enum's key; no reading converter for this type is declared in this class.
     */
    @TypeConverter
    fun fromCategoryType(type: CategoryTypeDb?): String? {
        return type?.key
    }

    @TypeConverter
    fun fromImageType(type: ImageTypeDb?): String? {
        return type?.key
    }

    @TypeConverter
    fun fromAddressType(type: AddressTypeDb?): String? {
        return type?.key
    }

    @TypeConverter
    fun fromPremiseType(type: PremiseTypeDb?): String? {
        return type?.key
    }

    @TypeConverter
    fun fromMoney(moneyWrapper: MoneyWrapper?): String? {
        // toPlainString writes the amount without exponent notation, so 1E+3 is stored as "1000".
        return moneyWrapper?.amount?.toPlainString()
    }

    @TypeConverter
    fun toMoney(value: String?): MoneyWrapper? {
        // Parsing of the stored text is left to MoneyWrapper.asMoney; null stays null.
        return value?.let { MoneyWrapper.asMoney(it) }
    }
}
