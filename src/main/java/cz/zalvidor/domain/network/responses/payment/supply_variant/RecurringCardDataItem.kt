/*
 * Carries a saved card's masked number parts and its raw type key, resolves that key to a CardType
 * on each read, and parcels the three strings in the order createFromParcel reads them.
 */
package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.enums.payment.CardType
import cz.zalvidor.utils.debug.logError

/**
 * The card the user saved for recurring payments, masked but for its first and last digits; [type] is the key
 * of a [CardType].
 */
data class RecurringCardDataItem(
    val cardNumberPrefix: String?,
    val cardNumberSuffix: String?,
    private val type: String?
) : Parcelable {

    /**
     * Looks the key up on every access; a null or unknown key is logged and gives CardType.UNKNOWN
     * instead of failing.
     */
    val typeEnum: CardType
        get() = CardType.values().firstOrNull { it.key == type } ?: run {
            logError(type, "enum creation error for $type")
            CardType.UNKNOWN
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumberPrefix)
        parcel.writeString(cardNumberSuffix)
        // Writes the raw key, not typeEnum, so an unknown key comes back unchanged after the
        // parcel round trip.
        parcel.writeString(type)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RecurringCardDataItem> {
        override fun createFromParcel(parcel: Parcel) = RecurringCardDataItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RecurringCardDataItem>(size)
    }
}
