/*
 * Models an on/off filter whose whole selection is checked. That flag drives the user text, the
 * query parameter, the analytics pair and the preselected value handed to a reloaded filter. For
 * parceling, the item writes its four strings and then the flag as one byte, in the order
 * createFromParcel reads them back.
 */
package cz.zalvidor.domain.models.filters.ui

import android.os.Parcel
import android.os.Parcelable
import cz.zalvidor.domain.enums.filters.FilterType
import cz.zalvidor.domain.models.filters.model.CategoryFilter
import cz.zalvidor.utils.debug.logError

class BooleanFilterDataItem(
    name: String,
    label: String,
    description: String?,
    val iconUrl: String
) : ABaseFilterDataItem(name, label, description) {

    var checked: Boolean = false

    /**
     * Builds the switch from the API filter; a new switch always starts unchecked.
     */
    constructor(filter: CategoryFilter) : this(filter.name, filter.label, filter.description, filter.iconUrl)

    override val filterType: FilterType
        get() = FilterType.BOOLEAN

    override val selectedValueForUser: String
        get() = if (checked) label else ""

    override fun isActive(): Boolean = checked

    override fun resetFilter() {
        checked = false
    }

    // an unchecked switch adds no parameter
    override fun getApiMap(): Map<String, String> = if (checked) getSimpleApiMap(API_TRUE) else emptyMap()

    override fun getAnalyticsList(): List<Pair<String, String>> = if (checked) getSimpleAnalyticsList(API_TRUE) else emptyList()

    override fun getPreselectedValue(): Any? = checked

    /**
     * Accepts only a Boolean, as produced by getPreselectedValue. Any other type leaves checked
     * unchanged and is only logged.
     */
    override fun updatePreselectedValue(data: Any) {
        if (data is Boolean) {
            checked = data
        } else {
            logError(this, "Expected value is Boolean")
        }
    }

    override fun toString(): String = "$filterType-filter#$name=$checked"

    override fun describeContents(): Int = 0

    /**
     * The field order here must match createFromParcel. Changing one without the other misreads
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(iconUrl)
        parcel.writeByte(if (checked) 1 else 0)
    }

    companion object {
        private const val API_TRUE = "true"

        @JvmField
        val CREATOR: Parcelable.Creator<BooleanFilterDataItem> = object : Parcelable.Creator<BooleanFilterDataItem> {
            // Null strings become empty, except description, which stays nullable.
            override fun createFromParcel(parcel: Parcel) = BooleanFilterDataItem(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readString().orEmpty()
            ).apply {
                // Set after construction because checked is not a constructor parameter. A byte of
                // 1 means checked; any other byte means unchecked.
                checked = parcel.readByte() == 1.toByte()
            }

            override fun newArray(size: Int): Array<BooleanFilterDataItem?> = arrayOfNulls(size)
        }
    }
}
