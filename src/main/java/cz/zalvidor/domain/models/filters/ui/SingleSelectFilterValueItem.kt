/*
 * Pairs the API value with the shown label of one single-select option and parcels both strings in
 * order. As a data class, items with the same value and label are equal.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable

data class SingleSelectFilterValueItem(val value: String, val label: String) : Parcelable {

    // the selection dialog lists the items by their text
    override fun toString(): String = label

    override fun describeContents(): Int = 0

    /**
     * Writes the value first, then the label, matching createFromParcel, which reads nulls back as
     * empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleSelectFilterValueItem> = object : Parcelable.Creator<SingleSelectFilterValueItem> {
            override fun createFromParcel(parcel: Parcel) =
                SingleSelectFilterValueItem(parcel.readString().orEmpty(), parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<SingleSelectFilterValueItem?> = arrayOfNulls(size)
        }
    }
}
