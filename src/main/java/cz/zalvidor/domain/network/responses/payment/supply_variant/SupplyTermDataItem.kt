/*
 * Carries a list of terms plus an optional list of public holidays and converts them to and from
 * an Android Parcel. writeToParcel writes the term count and each term, then a 1 or 0 flag for the
 * holidays, followed by their count and items only when the flag is 1. CREATOR.createFromParcel
 * reads these fields in the same order, so any change to one side must be mirrored in the other.
 */
package cz.zalvidor.domain.network.responses.payment.supply_variant

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.network.responses.base.ABaseDataResponse

data class SupplyTermDataItem(
    val terms: List<TermDataItem>,
    val publicHolidays: List<HolidayDataItem>?
) : ABaseDataResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(terms.size)
        terms.forEach { it.writeToParcel(parcel, 0) }
        // The flag keeps null apart from empty: null writes just 0, while an empty list writes 1
        // then a count of 0 and comes back as an empty list.
        if (publicHolidays != null) {
            parcel.writeInt(1)
            parcel.writeInt(publicHolidays.size)
            publicHolidays.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SupplyTermDataItem?> = object : Parcelable.Creator<SupplyTermDataItem?> {
            override fun createFromParcel(parcel: Parcel): SupplyTermDataItem {
                val terms = arrayListOf<TermDataItem>()
                var length = parcel.readInt()
                while (length != 0) {
                    terms.add(TermDataItem.CREATOR.createFromParcel(parcel))
                    length--
                }
                val publicHolidays = if (parcel.readInt() != 0) {
                    ArrayList<HolidayDataItem>().apply {
                        var holidayLength = parcel.readInt()
                        while (holidayLength != 0) {
                            add(HolidayDataItem.CREATOR.createFromParcel(parcel))
                            holidayLength--
                        }
                    }
                } else {
                    null
                }
                return SupplyTermDataItem(terms, publicHolidays)
            }

            override fun newArray(size: Int): Array<SupplyTermDataItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
