/*
 * Gives the two gift wrapping styles their API keys and passes them through a Parcel by position.
 */
package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.enums.EnumKey

/**
 * Style of a gift wrapping; [key] is its type number in the API.
 */
enum class GiftWrappingType(override val key: Int) : EnumKey, Parcelable {
    BLUE_STYLE(1),
    RED_STYLE(2);

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the ordinal, not [key], so reordering the constants changes what a parcel reads
        // back.
        parcel.writeInt(ordinal)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GiftWrappingType> {
        /**
         * An out-of-range ordinal throws ArrayIndexOutOfBoundsException.
         */
        override fun createFromParcel(parcel: Parcel) = values()[parcel.readInt()]

        override fun newArray(size: Int) = arrayOfNulls<GiftWrappingType>(size)
    }
}
