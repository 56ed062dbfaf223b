/*
 * Holds one optional date for a single-date filter and turns it, through DateWrapper, into API,
 * analytics, preselection and display values. A null date means the filter is inactive, so
 * resetFilter simply clears it. updatePreselectedValue is the reverse of getPreselectedValue: it
 * reads the same API date string back into a Date. writeToParcel writes name, label, prompt,
 * description and then the date in millis, and CREATOR reads them back in that same order.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.DateWrapper
import java.util.Date

class DateFilterDataItem(name: String, label: String, val prompt: String, description: String?) : ABaseFilterDataItem(name, label, description) {

    /**
     * Null means nothing is selected; isActive, resetFilter and every value getter depend on this.
     */
    var date: Date? = null

    constructor(filter: CategoryFilter) : this(filter.name, filter.label, filter.prompt, filter.description)

    override val filterType: FilterType
        get() = FilterType.DATE

    override fun getAnalyticsList(): List<Pair<String, String>> {
        val date = date?.let { DateWrapper.fromDate(it) }
        // When no date is set, both the wrapper and the result are null, so an empty list is
        // returned.
        return date?.let { getSimpleAnalyticsList(it.apiValue()) } ?: emptyList()
    }

    override fun getApiMap(): Map<String, String> {
        val date = date?.let { DateWrapper.fromDate(it) }
        return date?.let { getSimpleApiMap(it.apiValue()) } ?: emptyMap()
    }

    override fun getPreselectedValue(): Any? = date?.let { DateWrapper.fromDate(it)?.apiValue() }

    override val selectedValueForUser: String get() = date?.let { DateWrapper.fromDate(it).displayValue() } ?: ""

    override fun isActive() = date != null

    override fun resetFilter() {
        date = null
    }

    override fun toString(): String {
        val uDate = date?.run { DateWrapper.fromDate(this).toDate() ?: "null"} ?: "null"
        return "$filterType-filter#$name=$uDate"
    }

    override fun describeContents(): Int = 0

    override fun updatePreselectedValue(data: Any) {
        try {
            // Data that is not a String throws ClassCastException, which is logged and leaves the
            // date unchanged. A string that fromApiString cannot parse yields null, which clears
            // the date.
            date = (data as String).run { DateWrapper.fromApiString(this)?.toDate() }
        } catch (ce: ClassCastException) {
            logError("Expected value is API formatted date string", ce)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(prompt)
        parcel.writeString(description)
        // UNDEFINED_DATE (-1) stands for no date, and createFromParcel turns it back into a null
        // date.
        parcel.writeLong(date?.time ?: UNDEFINED_DATE)
    }

    companion object {
        const val UNDEFINED_DATE: Long = -1L

        @JvmField
        val CREATOR: Parcelable.Creator<DateFilterDataItem> = object : Parcelable.Creator<DateFilterDataItem> {
            override fun createFromParcel(parcel: Parcel): DateFilterDataItem? {
                // The reads follow the order of writeToParcel. A null name, label or prompt
                // becomes "", but description stays nullable.
                val dataItem = DateFilterDataItem(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString())

                parcel.readLong().let { value ->
                    if (value != UNDEFINED_DATE) {
                        dataItem.date = Date(value)
                    }
                }

                return dataItem
            }

            override fun newArray(size: Int): Array<DateFilterDataItem?> = arrayOfNulls(size)
        }
    }
}
