package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.utils.wrappers.DateWrapper

/**
 * The terms of one day: a stay starting on [startDay] can end on any of [endDays]; [terms] are the times
 * a local term can start at that day.
 */
data class TermDataItem(
    val startDay: DateWrapper,
    val endDays: List<DateWrapper>,
    val terms: List<DateWrapper>
) : Parcelable {

    /**
     * createFromParcel reads these three in this order; changing one side alone misaligns every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        startDay.writeToParcel(parcel, 0)
        parcel.writeTypedList(endDays)
        parcel.writeTypedList(terms)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TermDataItem> {
        /**
         * createTypedArrayList returns null when a null list was written; orEmpty turns that into
         * an empty list.
         */
        override fun createFromParcel(parcel: Parcel) = TermDataItem(
            DateWrapper.CREATOR.createFromParcel(parcel),
            parcel.createTypedArrayList(DateWrapper.CREATOR).orEmpty(),
            parcel.createTypedArrayList(DateWrapper.CREATOR).orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<TermDataItem>(size)
    }
}
