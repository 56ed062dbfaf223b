/*
 * Holds an optional check-in item and a check-out string, writes them to and reads them from an
 * Android Parcel, and converts them into an AccomodationDB. writeToParcel and CREATOR must use the
 * same field order: the presence flag, then the check-in item if present, then the check-out
 * string.
 */
package cz.zalvidor.domain.network.responses.common_data_items.premises

import android.os.Parcel
import android.os.Parcelable

import cz.zalvidor.domain.db_room.entities.common.premises.AccomodationDB

data class AccomodationDataItem(private val checkin: CheckInDataItem?,

                                private val checkout: String?) : Parcelable
{

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccomodationDataItem>
        {
            // A leading flag tells whether a check-in item follows
            override fun createFromParcel(source: Parcel): AccomodationDataItem = AccomodationDataItem(
                    if(source.readInt() != 0) CheckInDataItem.CREATOR.createFromParcel(source) else null,
                    source.readString()
            )

            override fun newArray(size: Int) : Array<AccomodationDataItem?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        // Writing 1 before the item, or 0 alone, matches the flag that createFromParcel reads
        // first, so the check-out string is read from the right position.
        if(checkin != null) {
            parcel.writeInt(1)
            checkin.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(checkout)
    }

    override fun describeContents(): Int { return 0 }

    // Null values become empty strings, so a missing check-in gives empty since and until fields.
    fun createAccomodationDB(): AccomodationDB = AccomodationDB(
            checkin?.since ?: "",
            checkin?.until ?: "",
            checkout ?: ""
    )
}
