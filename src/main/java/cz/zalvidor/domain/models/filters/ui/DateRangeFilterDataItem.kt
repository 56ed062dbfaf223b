/*
 * Holds a date range for a filter whose from and to bounds are each optional and independent. The
 * set bounds are exposed as analytics pairs, as API query keys, and as a "from"/"to" map that
 * updatePreselectedValue parses back. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and -1 marks a missing bound.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.app.App
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.utils.debug.logError
import cz.zalvidor.utils.wrappers.DateWrapper
import app.time.DateHelper

class DateRangeFilterDataItem(name: String, label: String, description: String?, val fromLabel: String, val toLabel: String, val isRich: Boolean) : ABaseFilterDataItem(name, label, description) {

    var from: DateWrapper? = null
    var to: DateWrapper? = null

    /**
     * Chosen once at construction, so isRich picks either RICH_DATE_RANGE or DATE_RANGE for the
     * life of the item.
     */
    override val filterType: FilterType = if (isRich) FilterType.RICH_DATE_RANGE else FilterType.DATE_RANGE

    constructor(filter: CategoryFilter, isRich: Boolean) : this(filter.name, filter.label, filter.description, filter.fromLabel, filter.toLabel, isRich)

    /**
     * The reads mirror writeToParcel. A null description is restored as "", and the byte 1 means
     * rich.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readByte() == 1.toByte()) {
        // A -1 leaves the bound null. Any other value is rebuilt from epoch millis.
        parcel.readLong().takeIf { it != -1L }?.let {
            from = DateWrapper.fromMillis(it)
        }
        parcel.readLong().takeIf { it != -1L }?.let {
            to = DateWrapper.fromMillis(it)
        }
    }

    override fun getAnalyticsList(): List<Pair<String, String>> = mutableListOf<Pair<String, String>>().apply {
        // For example, with name "created" and only from set, the result is [("created_from",
        // apiValue)].
        from?.apiValue()?.let { add(Pair("${name}_from", it)) }
        to?.apiValue()?.let { add(Pair("${name}_to", it)) }
    }

    override fun getApiMap(): Map<String, String> = HashMap<String, String>().apply {
        // Bracketed keys such as "created[from]" and "created[to]" are added only for bounds that
        // are set.
        from?.apiValue()?.let { put("${name}[from]", it) }
        to?.apiValue()?.let { put("${name}[to]", it) }
    }

    override fun getPreselectedValue(): Any? {
        // The LinkedHashMap keeps "from" before "to", and these keys are the ones
        // updatePreselectedValue reads.
        return LinkedHashMap<String, String>().apply {
            from?.apiValue()?.let { put("from", it) }
            to?.apiValue()?.let { put("to", it) }
        }
    }

    override val selectedValueForUser: String get() {
        return DateHelper.formatDateRange(App.getAppContext(), from, to)
    }

    override fun isActive(): Boolean {
        // Setting either bound alone is enough to make the filter active.
        return from != null || to != null
    }

    override fun resetFilter() {
        from = null
        to = null
    }

    override fun updatePreselectedValue(data: Any) {
        try {
            // The cast checks only that data is a Map. A non-Map, or a non-String value under a
            // key, throws ClassCastException, which is logged.
            data as Map<String, Any>
            val from = data["from"] as String?
            val to = data["to"] as String?
            this.from = from?.let { DateWrapper.fromApiString(it) }
            this.to = to?.let { DateWrapper.fromApiString(it) }
        } catch (ce: ClassCastException) {
            logError("Expected value is map[from]=api-date-string, map[to]=api-date-string", ce)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(description)
        dest.writeString(fromLabel)
        dest.writeString(toLabel)
        dest.writeByte((if (isRich) 1 else 0).toByte())
        dest.writeLong(from?.toMillis() ?: -1L)
        dest.writeLong(to?.toMillis() ?: -1L)
    }

    /**
     * The companion object itself, named CREATOR, serves as the Parcelable creator by delegating
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<DateRangeFilterDataItem> {
        override fun createFromParcel(parcel: Parcel) = DateRangeFilterDataItem(parcel)
        override fun newArray(size: Int): Array<DateRangeFilterDataItem?> = arrayOfNulls(size)
    }
}
