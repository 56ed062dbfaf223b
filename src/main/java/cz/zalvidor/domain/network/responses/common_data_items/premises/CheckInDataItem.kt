/*
 * Parcelable pair of nullable check-in times, since and until, with CREATOR declared as a JvmField
 * inside an unnamed companion object.
 */
package cz.zalvidor.domain.network.responses.common_data_items.premises

import android.os.Parcel
import android.os.Parcelable

/**
 * Check-in hours of an accommodation ("HH:mm").
 */
data class CheckInDataItem(val since: String?,

                           val until: String?) : Parcelable
{

    companion object
    {
        // @JvmField exposes CREATOR as a static field, which Android's Parcelable lookup finds by
        // that name.
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInDataItem>
        {
            override fun createFromParcel(source: Parcel): CheckInDataItem = CheckInDataItem(
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int) : Array<CheckInDataItem?> = arrayOfNulls(size)
        }
    }

    // Writes since and then until, the order createFromParcel reads them.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(since)
        parcel.writeString(until)
    }

    override fun describeContents(): Int { return 0 }
}
