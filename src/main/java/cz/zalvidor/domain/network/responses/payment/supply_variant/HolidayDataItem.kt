/*
 * Holds a named holiday date and parcels it as the name followed by the date's own parcel form;
 * createFromParcel reads them back in that order.
 */
package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * A public holiday shown in the term calendars.
 */
data class HolidayDataItem(
    val name: String,
    val date: DateWrapper
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        date.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HolidayDataItem> {
        /**
         * The name must come back non-null or !! throws; the date is then read by DateWrapper's
         * creator from where writeToParcel put it.
         */
        override fun createFromParcel(parcel: Parcel) = HolidayDataItem(
            parcel.readString()!!,
            DateWrapper.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<HolidayDataItem>(size)
    }
}
