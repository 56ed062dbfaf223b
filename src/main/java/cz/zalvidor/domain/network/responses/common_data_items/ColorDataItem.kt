/*
 * Makes an RGB colour parcelable: writeToParcel writes red, green and blue as three ints, and
 * CREATOR reads them back in the same order.
 */
package cz.zalvidor.domain.network.responses.common_data_items

import android.os.Parcel
import android.os.Parcelable

/**
 * An RGB colour, each component 0-255.
 */
data class ColorDataItem(
        val red: Int,
        val green: Int,
        val blue: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order red, green, blue must match createFromParcel, and ColorPositionDataItem relies on
     * it to chain four colours.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(red)
        parcel.writeInt(green)
        parcel.writeInt(blue)
    }

    companion object CREATOR : Parcelable.Creator<ColorDataItem> {
        override fun createFromParcel(parcel: Parcel) = ColorDataItem(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<ColorDataItem>(size)
    }
}
