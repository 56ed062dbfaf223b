/*
 * Parcelable country with a nullable iso code and name, written and read as two strings.
 */
package cz.zalvidor.domain.network.responses.common_data_items.address

import android.os.Parcel
import android.os.Parcelable

data class CountryDataItem(
    val iso: String?,
    val name: String?
) : Parcelable {

    /**
     * Both values may be null, and writeString and readString carry a null through; the order iso
     * then name must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iso)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryDataItem> {
        override fun createFromParcel(parcel: Parcel): CountryDataItem {
            return CountryDataItem(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CountryDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
