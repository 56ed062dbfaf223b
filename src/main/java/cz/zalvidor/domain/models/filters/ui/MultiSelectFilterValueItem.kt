/*
 * Holds one value of a multi-select filter together with its mutable selected flag. It is parceled
 * as three strings followed by the flag as one byte.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable

class MultiSelectFilterValueItem(
    val value: String,
    val label: String,
    val iconUrl: String,
    var selected: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
        parcel.writeString(iconUrl)
        parcel.writeByte(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiSelectFilterValueItem> = object : Parcelable.Creator<MultiSelectFilterValueItem> {
            // Reads the fields in the order writeToParcel writes them. Null strings become empty,
            // and only a byte of 1 restores selected.
            override fun createFromParcel(parcel: Parcel) = MultiSelectFilterValueItem(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readByte() == 1.toByte()
            )

            override fun newArray(size: Int): Array<MultiSelectFilterValueItem?> = arrayOfNulls(size)
        }
    }
}
