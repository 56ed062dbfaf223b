/*
 * Parcelable pair of latitude and longitude, written and read as two doubles in that order.
 */
package cz.zalvidor.domain.network.responses.common_data_items

import android.os.Parcel
import android.os.Parcelable

data class GpsLocationDataItem(
        val latitude: Double,
        val longitude: Double
) : Parcelable {

    override fun describeContents() = 0

    /**
     * createFromParcel reads the doubles by position, so swapping these writes would swap the
     * coordinates.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<GpsLocationDataItem> {
        override fun createFromParcel(parcel: Parcel) = GpsLocationDataItem(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<GpsLocationDataItem>(size)
    }
}
